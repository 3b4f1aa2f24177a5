/*
 * Holds one block entry, with blockName read from the block_name JSON key.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class BlocksItem(

	@field:SerializedName("block_name")
	val blockName: String
)
