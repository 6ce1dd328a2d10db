package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter

/**
 * A host component shown on the frontend, with the adapter of the panel it is drawn on
 */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanelAdapter)
