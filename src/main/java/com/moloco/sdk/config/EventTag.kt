package com.moloco.sdk.config

/**
 * @property key Event key
 * @property value Event value
 */
data class EventTag(val key: String, val value: String)
