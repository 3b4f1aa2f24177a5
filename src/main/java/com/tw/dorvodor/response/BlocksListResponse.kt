/*
 * Holds the list of BlocksItem entries that Gson reads from the blocks key.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class BlocksListResponse(
	@field:SerializedName("blocks")
	val blocks: List<BlocksItem>
)
