package com.yn.step.yunhe

import app.flow.nodes.Emitter
import app.flow.nodes.visitor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowNodesTest {
    @Test
    fun visitorHandsItsValuesToTheEmitterInOrder() {
        val collected = mutableListOf<Int>()
        val emitter = object : Emitter<Int> {
            override suspend fun emit(value: Int) {
                collected += value
            }
        }
        runBlocking { visitor<Int> { emit(1); emit(2) }.apply(emitter) }
        assertEquals(listOf(1, 2), collected)
    }
}
