/*
 * Collects four flow node types and expects no elements, so each must complete normally without
 * emitting anything.
 */
package com.yn.step.yunhe

import app.flow.nodes.ApplyMap
import app.flow.nodes.ApplyObject
import app.flow.nodes.NodeVisitorA
import app.flow.nodes.NodeVisitorG
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowNodesTest {
    @Test
    fun nodesAreFlowsThatCompleteWithoutEmitting() {
        val nodes = listOf(NodeVisitorA(), NodeVisitorG(), ApplyMap<Int>(), ApplyObject())
        // The flows are collected one after another; any emission or exception fails the
        // assertion.
        assertEquals(emptyList<Any?>(), runBlocking { nodes.flatMap { it.toList() } })
    }
}
