package ye

/**
 * An error that the server reported.
 */
interface ErrorInfo
