package com.intellij.ai.terms;

import java.util.Date;

// The result of a license check: the date it expires on, if it does.
public class AiTermsResult {

  private final Date expiredTime;

  public AiTermsResult(Date expiredTime) {
    this.expiredTime = expiredTime;
  }

  public Date getExpiredTime(long key) {
    return expiredTime;
  }

  public boolean isExpired(char keyHigh, int keyMiddle, char keyLow) {
    return expiredTime != null && expiredTime.before(new Date());
  }
}
