package com.common.event.bean

/** The exercise tab's EventBus event; nothing in this build posts it. */
class SportEvent
