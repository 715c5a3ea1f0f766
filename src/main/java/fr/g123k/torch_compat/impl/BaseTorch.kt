package fr.g123k.torch_compat.impl

/**
 * What the plugin asks of a torch, whichever camera API drives it.
 */
internal abstract class BaseTorch {
    abstract fun turnOn()

    abstract fun turnOff()

    abstract fun hasTorch(): Boolean

    abstract fun dispose()
}
