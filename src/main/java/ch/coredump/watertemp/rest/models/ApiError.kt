package ch.coredump.watertemp.rest.models

/** An error response of the API: its HTTP status code and the message of its JSON body. */
data class ApiError(val statusCode: Int, val message: String?)
