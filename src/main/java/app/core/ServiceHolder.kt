package app.core

/** Holds the service a screen's requests run through. */
class ServiceHolder(val service: Any)
