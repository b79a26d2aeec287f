/*
 * The Gson-mapped reply envelope, and a protocol entry that pairs a numeric type with an optional
 * URL.
 */
package com.base.lib.model

/** Every answer of the app's server: code 200 is success; message explains any other code. */
class BaseResponse<T>(val code: Int, val message: String?, val data: T)

class ProtocolBean(val protocolType: Int, val protocolUrl: String?)
