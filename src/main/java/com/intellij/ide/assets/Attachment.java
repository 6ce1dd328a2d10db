package com.intellij.ide.assets;

// Something a message store attaches to a product.
public interface Attachment {
}
