// Plain stand-in for the host platform's LuxLayoutSource: which side lays out a Lux panel.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource {
  Frontend,
  Backend,
}
