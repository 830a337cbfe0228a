package cn.callerio.news.network

/**
 * What kind of failure a request ended with.
 */
enum class Kind {
    /** No answer: the connection failed or timed out. */
    NETWORK,

    /** The server answered with a non-2xx status. */
    HTTP,

    /** Anything else, such as a body that could not be parsed. */
    UNEXPECTED
}
