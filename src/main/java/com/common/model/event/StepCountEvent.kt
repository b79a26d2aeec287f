package com.common.model.event

/** Today's steps, posted by MainActivity on every step-counter event. */
class StepCountEvent(val number: Int)
