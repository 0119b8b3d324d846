package refs

/** Stand-in for the Compose runtime's mutable int holder. */
class IntRef(var value: Int = 0)
