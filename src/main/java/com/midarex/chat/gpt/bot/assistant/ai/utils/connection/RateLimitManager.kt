package com.midarex.chat.gpt.bot.assistant.ai.utils.connection

/**
 * A fixed window that opens at the first request and allows five requests within 24 hours of it,
 * for example at 09:00 through 09:00 the next day.
 */
object RateLimitManager {

    // Define maximum number of requests allowed within the rate limit reset time period
    private const val RATE_LIMIT_REQUEST_COUNT = 5

    // Define the rate limit reset time period in milliseconds (e.g., 24 hours)
    const val RATE_LIMIT_RESET_TIME = 24 * 60 * 60 * 1000L // 24 hours

    // Variable to store the last request time
    var lastRequestTime: Long = 0

    // Counter to keep track of the number of requests made
    private var requestCount: Int = 0

    // Function to check if a request can be sent without exceeding the rate limit
    fun canSendRequest(): Boolean {
        val currentTime = System.currentTimeMillis()
        // lastRequestTime starts at 0, so the first check always falls past the window and clears
        // the count.
        val timeSinceLastRequest = currentTime - lastRequestTime

        // Reset the request count if the time since the last request is greater than the rate limit reset time
        if (timeSinceLastRequest >= RATE_LIMIT_RESET_TIME) {
            requestCount = 0
        }

        // Return true if the request count is less than the allowed limit
        return requestCount < RATE_LIMIT_REQUEST_COUNT
    }

    // Function to update the request count and last request time after a request is sent
    fun onRequestSent() {
        requestCount++

        // Update the last request time only if it's the first request after the previous reset
        if (requestCount == 1) {
            // This is stamped only on the first request, so later requests never extend the
            // window.
            lastRequestTime = System.currentTimeMillis()
        }
    }

    // Marks the limit as reached and restarts the reset time period from now
    fun resetRateLimit() {
        // 5 equals the limit, so canSendRequest stays false until the window passes.
        requestCount = 5
        lastRequestTime = System.currentTimeMillis()
    }

    // Function to get the remaining time until the rate limit is reset
    fun getRemainingTime(): Long {
        val currentTime = System.currentTimeMillis()
        // This goes negative once the window has passed, because the count is not reset here.
        return RATE_LIMIT_RESET_TIME - (currentTime - lastRequestTime)
    }
}
