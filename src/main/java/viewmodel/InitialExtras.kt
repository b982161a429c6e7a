package viewmodel

/**
 * Mutable [CreationExtras] populated with the values of the initial extras.
 */
internal class InitialExtras : CreationExtras {
    /**
     * Creates extras populated from [CreationExtras.Empty].
     */
    constructor() {
        extras += CreationExtras.Empty.extras
    }

    /**
     * Creates extras populated from [initialExtras].
     */
    constructor(initialExtras: CreationExtras) {
        // Seeds this instance with every entry of initialExtras.
        extras += initialExtras.extras
    }
}
