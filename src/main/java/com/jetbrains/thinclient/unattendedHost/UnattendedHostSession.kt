package com.jetbrains.thinclient.unattendedHost

/** Process-wide flags of the unattended host session that the reporting code reads and updates. */
internal object UnattendedHostSession {
  private val primaryFlag = true
  private var secondaryFlag = false

  @JvmStatic
  fun isPrimaryFlag(): Boolean = primaryFlag

  @JvmStatic
  fun isSecondaryFlag(): Boolean = secondaryFlag

  @JvmStatic
  fun setSecondaryFlag(value: Boolean) {
    secondaryFlag = value
  }
}
