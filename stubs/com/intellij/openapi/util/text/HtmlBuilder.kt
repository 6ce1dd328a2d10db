// Plain stand-in for the host platform's HtmlBuilder: collects HTML chunks and wraps them in an element.
package com.intellij.openapi.util.text

class HtmlBuilder {
  private val chunks = mutableListOf<HtmlChunk>()

  fun append(chunk: HtmlChunk): HtmlBuilder {
    chunks.add(chunk)
    return this
  }

  fun wrapWith(element: HtmlChunk.Element): HtmlChunk.Element = chunks.fold(element) { e, chunk -> e.child(chunk) }
}
