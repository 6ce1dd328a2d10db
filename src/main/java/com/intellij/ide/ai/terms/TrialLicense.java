/*
 * Builds a handler whose trial status is worked out from a registry and an action event, all calls
 * routed through ReflectionHelper lookups selected by a long key. The constructor passes
 * key-derived parts to the superclass, then reflectively runs a status evaluation and hands its
 * result to a method on the new instance. evaluateTrial walks a fixed chain (registry state,
 * component, enabled flag, result, rejection check, a date, a start value) and returns at the
 * first failing step. The chain ends in a day count between the start and one day past the date.
 */
package com.intellij.ide.ai.terms;

import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.ai.ComponentModel;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.ai.terms.HandlerKind;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.ai.terms.RegistryState;
import com.intellij.terms.model.AiTermsResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

class TrialLicense extends AbstractReflectiveHandler implements ProductModel {
  TrialLicense(@NotNull AiTermsAction action, @NotNull ActionEvent2 event, @NotNull PluginRegistry registry, long key) throws IllegalAccessException {
    // Each key value here is split into a 16-bit high char, the middle 32 bits as an int, and a
    // 16-bit low char. For example, 0x0001000000020003 gives 1, 2 and 3.
    super((char) ((key ^ 0x3f75cc400c78L) >>> 48), action, event, (int) ((key ^ 0x3f75cc400c78L) << 16 >>> 32), registry,
          (char) ((key ^ 0x3f75cc400c78L) << 48 >>> 48),
          (HandlerKind) ReflectionHelper.field(-5324309302418616651L, key).get(null));
    try {
      // Each reflective call gets its own key, made by XOR-ing the constructor key with a separate
      // constant.
      long evaluateKey = key ^ 0x71b1f71cacabL;
      long applyKey = key ^ 0x7a95b1bd625bL;
      Object fieldValue = ReflectionHelper.field(-5216900524820495338L, key).get(null);
      // This argument list has the same shape as evaluateTrial's parameters (char, event,
      // registry, int, char), so the split key is rebuilt on the other side.
      Object[] evaluateArgs = ReflectionHelper.args((char) (evaluateKey >>> 48), event, registry,
                                                    (int) (evaluateKey << 16 >>> 32), (char) (evaluateKey << 48 >>> 48));
      Method evaluateMethod = ReflectionHelper.method(-5726210496440505392L, key);
      Object status;
      try {
        status = evaluateMethod.invoke(null, evaluateArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping makes the invoked method's own exception propagate instead of the reflection
        // wrapper. The outer catch then rethrows it unchanged.
        throw e.getTargetException();
      }
      Object[] applyArgs = ReflectionHelper.args((char) (applyKey >>> 48), fieldValue, (int) (applyKey << 16 >>> 32),
                                                 (char) (applyKey << 48 >>> 48), status);
      Method applyMethod = ReflectionHelper.method(-5265347316664339110L, key);
      try {
        // The status is applied to this instance only after the superclass constructor has run,
        // together with a static field value and a further split key.
        applyMethod.invoke(this, applyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static TrialStatus evaluateTrial(char keyHigh, @NotNull ActionEvent2 event, @NotNull PluginRegistry registry,
                                           int keyMiddle, char keyLow) {
    try {
      // Reverses the constructor's split: the middle int is shifted into bits 16 to 47 between the
      // high and low chars.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long stateKey = key ^ 0x61bb5766eeedL;
      long componentKey = key ^ 0x7ddcd7a0501dL;
      long enabledKey = key ^ 0x1929465037c9L;
      long resultKey = key ^ 0x13d43bd900c8L;
      long checkKey = key ^ 0x3718a631031dL;
      long dateKey = key ^ 0xa052dbf6082L;
      long startKey = key ^ 0x2173e79375fdL;

      Object[] stateArgs = ReflectionHelper.args(stateKey);
      Method stateMethod = ReflectionHelper.method(1919260668630158913L, key);
      RegistryState state;
      try {
        state = (RegistryState) stateMethod.invoke(registry, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A registry state equal to this static field ends evaluation before any component is looked
      // up.
      if (state == (RegistryState) ReflectionHelper.field(1866417207936909963L, key).get(null)) {
        return new TrialUnavailable();
      }

      Object[] componentArgs = ReflectionHelper.args(event, componentKey);
      Method componentMethod = ReflectionHelper.method(1879791123252370344L, key);
      ComponentModel h;
      try {
        h = (ComponentModel) componentMethod.invoke(registry, componentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A missing or disabled component yields TrialNotApplicable. Every other early exit below
      // yields TrialUnavailable.
      if (h == null) {
        return new TrialNotApplicable();
      }

      Object[] enabledArgs = ReflectionHelper.args(enabledKey);
      Method enabledMethod = ReflectionHelper.method(1906906690782919307L, key);
      boolean enabled;
      try {
        enabled = (Boolean) enabledMethod.invoke(h, enabledArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!enabled) {
        return new TrialNotApplicable();
      }

      Object[] resultArgs = ReflectionHelper.args(resultKey);
      Method resultMethod = ReflectionHelper.method(1863511394571800255L, key);
      AiTermsResult g;
      try {
        g = (AiTermsResult) resultMethod.invoke(h, resultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (g == null) {
        return new TrialUnavailable();
      }

      Object[] checkArgs = ReflectionHelper.args((char) (checkKey >>> 48), (int) (checkKey << 16 >>> 32),
                                                 (char) (checkKey << 48 >>> 48));
      Method checkMethod = ReflectionHelper.method(1856461036223336996L, key);
      boolean rejected;
      try {
        // A true result here means rejection, so the trial is reported unavailable.
        rejected = (Boolean) checkMethod.invoke(g, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (rejected) {
        return new TrialUnavailable();
      }

      Object[] dateArgs = ReflectionHelper.args(dateKey);
      Method dateMethod = ReflectionHelper.method(1885843867396496130L, key);
      Date ageInDays;
      try {
        ageInDays = (Date) dateMethod.invoke(g, dateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (ageInDays == null) {
        return new TrialUnavailable();
      }

      Object[] instantArgs = ReflectionHelper.noArgs();
      Method instantMethod = ReflectionHelper.method(1952385159785058191L, key);
      Instant instant;
      try {
        instant = (Instant) instantMethod.invoke(ageInDays, instantArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The trial stays valid until one day after the returned date, and is over only once the
      // current time is strictly past that point.
      Instant expiredAt = instant.plus(1L, ChronoUnit.DAYS);
      Instant now = Instant.now();
      if (now.isAfter(expiredAt)) {
        return new TrialUnavailable();
      }
      // The day count truncates toward zero. If the date was 10 hours ago, expiry is 14 hours
      // ahead and max is 0.
      int max = (int) ChronoUnit.DAYS.between(now, expiredAt);

      Object[] startArgs = ReflectionHelper.args(startKey);
      Method startMethod = ReflectionHelper.method(1861129683198747335L, key);
      Object start;
      try {
        start = startMethod.invoke(g, startArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startInstantArgs = ReflectionHelper.noArgs();
      // The same reflective method that turned the Date into an Instant is applied to the start
      // value, so that value must accept it as well.
      Method startInstantMethod = ReflectionHelper.method(1952385159785058191L, key);
      Instant instant2;
      try {
        instant2 = (Instant) startInstantMethod.invoke(start, startInstantArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Days from the start date to expiry, clamped to [0, max + 1]
      max = Math.min(Math.max((int) ChronoUnit.DAYS.between(instant2, expiredAt), 0), max + 1);
      return new CountedEntry(max);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
