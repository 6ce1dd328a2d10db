package com.jetbrains.thinclient.projectView.nodes

import com.jetbrains.rd.ide.model.RdDndTargetType

// What the backend tells about a project view node: its name and how it takes drops.
class ThinClientProjectViewNodeDescriptor(val name: String, val dndTargetType: RdDndTargetType)
