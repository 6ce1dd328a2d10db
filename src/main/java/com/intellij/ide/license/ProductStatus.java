package com.intellij.ide.license;

import com.intellij.ai.terms.AiTermsResult;

// The license state of a product: the result of its last license check, if there was one.
public class ProductStatus {

  private final AiTermsResult result;

  public ProductStatus(AiTermsResult result) {
    this.result = result;
  }

  public AiTermsResult getResult(long key) {
    return result;
  }
}
