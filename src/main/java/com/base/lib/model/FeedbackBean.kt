package com.base.lib.model

/** The feedback's text, as the server receives it. */
class FeedbackBean(val content: String)
