/*
 * Keys for the login and email-verification flags kept in the session preferences.
 */
package com.tw.dorvodor.utils

object PrefConstants {
    var ISLOGIN: String = "islogin"
    var ISVERIFYEMAIL: String = "isverifyemail"
}
