// Plain stand-in for the host platform's HtmlChunk: a piece of HTML (a tag with children, or raw text) that renders itself.
package com.intellij.openapi.util.text

abstract class HtmlChunk {
  internal abstract fun appendTo(sb: StringBuilder)

  fun wrapWith(element: Element): Element = element.child(this)

  override fun toString(): String = buildString { appendTo(this) }

  class Element internal constructor(private val tag: String, private val children: List<HtmlChunk>) : HtmlChunk() {
    fun addRaw(text: String): Element = child(raw(text))

    /**
     * Internal in this stub, so only this package can add children one at a time, whereas the
     * platform's Element.child is public.
     */
    internal fun child(chunk: HtmlChunk): Element = Element(tag, children + chunk)

    override fun appendTo(sb: StringBuilder) {
      sb.append('<').append(tag).append('>')
      children.forEach { it.appendTo(sb) }
      sb.append("</").append(tag).append('>')
    }
  }

  private class Raw(private val text: String) : HtmlChunk() {
    override fun appendTo(sb: StringBuilder) {
      sb.append(text)
    }
  }

  companion object {
    @JvmStatic
    fun tag(name: String): Element = Element(name, emptyList())

    @JvmStatic
    fun raw(text: String): HtmlChunk = Raw(text)

    @JvmStatic
    fun body(): Element = tag("body")

    @JvmStatic
    fun html(): Element = tag("html")
  }
}
