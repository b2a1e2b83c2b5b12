package app.api

/** Reply of the updates-since call; no field of it is read. */
class SinceResponse

/** Reply of the status call; no field of it is read. */
class StatusResponse

/** Reply of the redeem call: the coins redemption result. */
typealias RedeemResponse = com.syririx.scanner.data.model.RedeemResult
