/*
 * Exposes asynchronous operations over components that are pulled from a registry once, in the
 * constructor. The public operations first check that the component they need was found. When it
 * is missing they log an error and return an early future; otherwise they hand a
 * ThrowableComputable to a private helper that runs it on an executor and completes a
 * CompletableFuture with its result or failure. Calls on collaborators go through Method objects
 * obtained from long constants and a per-call key, from which callers derive sub-keys by XOR.
 * Message texts come from an 18-slot encoded table that is decoded lazily and cached.
 */
package com.intellij.ide.j.j;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.j.Q.AB;
import com.intellij.ide.j.Q.AE;
import com.intellij.ide.j.Q.AL;
import com.intellij.ide.j.Q.AR;
import com.intellij.ide.j.Q.AU;
import com.intellij.ide.j.Q.AZ;
import com.intellij.ide.j.Q.Ag;
import com.intellij.ide.j.Q.oD;
import com.intellij.ide.j.Q.xj;
import com.intellij.j.g.j;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class jG {
  /**
   * Class logger, assigned as the last step of the static initializer after a and b are in place.
   */
  private static final Logger A;
  /**
   * Executor taken from AppExecutorUtil's shared application pool in the constructor; submitted
   * tasks run there instead of on the calling thread.
   */
  @NotNull private final ExecutorService L;
  /**
   * Context passed to the constructor and kept as given. It is never null once construction
   * finishes, because a null argument makes the constructor throw before any field is assigned.
   */
  @NotNull private final com.intellij.ide.j.A.f I;
  /**
   * Registry queried once in the constructor for the component collection that fills o, r, C and
   * g; it is kept on the instance afterwards.
   */
  @NotNull private final z j;
  /**
   * Settings object, passed with a derived key into the registry query that yields the components,
   * and then stored unchanged.
   */
  @NotNull private final com.intellij.ide.j.H Q;
  /**
   * First AE found among the registry's components, or null if there was none. Operations that
   * read an AE-typed field log an error and return the j3 future instead of submitting work when
   * it is null.
   */
  @Nullable private final AE o;
  /**
   * First AR among the components, or null. The operations that cast their field read to AR check
   * it before submitting and fall back to the logged j3 future when it is absent.
   */
  @Nullable private final AR r;
  /**
   * First AZ among the components, or null. The ticket operation requires it and returns the j3
   * future after logging when it is missing.
   */
  @Nullable private final AZ C;
  /**
   * First AL among the components, or null. Only the single-argument j(long) checks for it before
   * submitting its resolve task.
   */
  @Nullable private final AL g;
  /**
   * Encoded string table with 18 slots, filled by the static initializer. Entries stay encoded
   * here and are decoded on demand by a(int, int, int).
   */
  private static final String[] a;
  /**
   * Cache parallel to a. Slot i holds the decoded, interned form of a[i] after the first a(int,
   * int, int) call for that slot, and stays null until then.
   */
  private static final String[] b;

  // Decodes the string table.
  static {
    // Unpacks the packed source into table. Each chunk is preceded by a char holding its length;
    // the chunk's chars are XORed in place, and the interned result is stored at count, which
    // advances by one per chunk.
    String[] table = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '0';
    int position = -1;
    // The outer loop makes two passes. The first starts with seed 41 and mode -1; the second
    // starts after the source is switched, with seed 67 and mode 0. The mode decides whether
    // reaching the end of input starts the next pass or publishes the table.
    outer: while (true) {
      int seed = 41;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int salt = seed;
        int needsCheck;
        // A chunk longer than one char has its bound checked before the first char is decoded,
        // while a one-char chunk is decoded at once and checked afterwards. Both end up stored
        // after decoding.
        if (charCount <= 1) {
          needsCheck = 0;
        } else {
          needsCheck = 1;
        }
        while (true) {
          if (needsCheck != 0) {
            if (limit <= index) {
              String decoded = new String(buffer).intern();
              // Mode 0 marks the last pass. After storing a chunk it either reads the next length
              // char, or at the end of input publishes table as a, creates the empty cache b and
              // the logger, and leaves the initializer.
              switch (currentMode) {
                case 0:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  a = table;
                  b = new String[18];
                  A = Logger.getInstance(jG.class);
                  break outer;
                // In the first pass, reaching the end of input does not publish anything. Instead
                // it resets the source, its length, the position and the chunk length so that the
                // second pass can begin.
                default:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0010';
                  position = -1;
                  break;
              }
              // Begins the second pass: seed becomes 67, the first chunk of the new source is cut,
              // and mode becomes 0, so the next end of input finishes the initializer.
              seed = 67;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            needsCheck = 0;
            continue;
          }
          int xorKey = salt;
          char[] target = buffer;
          int slot = index;
          while (true) {
            char current = target[slot];
            int mask;
            // The mask cycles with the char index modulo 7. For example, index 9 gives 9 % 7 = 2,
            // which selects mask 70, so that char is XORed with salt ^ 70.
            switch (index % 7) {
              case 0: mask = 59; break;
              case 1: mask = 122; break;
              case 2: mask = 70; break;
              case 3: mask = 114; break;
              case 4: mask = 125; break;
              case 5: mask = 55; break;
              default: mask = 62; break;
            }
            target[slot] = (char) (current ^ (xorKey ^ mask));
            index++;
            // Both passes use a non-zero salt (41 or 67), so after every decoded char control
            // returns to the bound check before the next one.
            if (salt != 0) {
              needsCheck = 1;
              break;
            }
            xorKey = salt;
            target = buffer;
            slot = salt;
          }
        }
      }
    }
  }

  /**
   * Checks its three arguments, stores them together with the application executor, then asks the
   * registry for its components. The query uses the Method obtained for a constant and the key,
   * with lookupKey and settings as arguments. From the collection it keeps the first component of
   * each of the four types. The key is only mixed into lookups and is not stored.
   */
  public jG(@NotNull com.intellij.ide.j.A.f context, @NotNull z registry, @NotNull com.intellij.ide.j.H settings, long key) {
    try {
      long lookupKey = key ^ 0x529112d5dca9L;
      // Each null check throws IllegalArgumentException through j(int), with the argument's
      // position 0, 1 or 2 in declaration order. Construction therefore stops before any final
      // field is set.
      if (context == null) {
        j(0);
      }
      if (registry == null) {
        j(1);
      }
      if (settings == null) {
        j(2);
      }
      L = AppExecutorUtil.getAppExecutorService();
      I = context;
      j = registry;
      Q = settings;
      Object[] args = xj.a(lookupKey, settings);
      Method method = xj.d(-2032189455953797876L, key);
      Collection<? extends com.intellij.ide.j.F> components;
      // InvocationTargetException is unwrapped, so the registry's own exception propagates as
      // itself and is then rethrown unchecked by the outer catch. The same unwrap pattern follows
      // every reflective call in this class.
      try {
        components = (Collection<? extends com.intellij.ide.j.F>) method.invoke(registry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.find returns the first element that matches, or null. A second component of
      // the same type is therefore ignored, and a missing type leaves its field null for the
      // runtime checks in the operations.
      r = (AR) ContainerUtil.find(components, component -> component instanceof AR);
      o = (AE) ContainerUtil.find(components, component -> component instanceof AE);
      C = (AZ) ContainerUtil.find(components, component -> component instanceof AZ);
      g = (AL) ContainerUtil.find(components, component -> component instanceof AL);
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows the caught throwable as it is, checked or not, so callers see the
      // original exception even though the constructor declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Validates entries and a current state before submitting a send of entries. If the AE component
   * is missing, it logs and returns the j3 future. If the Boolean check on entries fails, or the
   * state read from a field is not the static constant, it returns the future built from an
   * IllegalStateException with a formatted message. Otherwise it builds a Z request and submits
   * the send.
   */
  public CompletableFuture j(List entries, long key) {
    try {
      // messageKey is split into its top 16 bits, middle 32 bits and low 16 bits for the message
      // formatter. For example, 0x0001000200030004 gives 0x0001, 0x00020003 and 0x0004, which o
      // and the private j(char, int, char, F) put back together the same way.
      long messageKey = key ^ 0x61373f10208eL;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMid = (int) (messageKey << 16 >>> 32);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long stateKey = key ^ 0x75d2703a67a0L;
      long modelKey = key ^ 0x333d3222e0aeL;
      long requestKey = key ^ 0x43005341c45eL;
      long submitKey = key ^ 0x5edf0199eea8L;
      // A null array from O.j() jumps straight to the unavailable exit, skipping every check and
      // the submit.
      String[] flags = O.j();
      unavailable: {
        InvocationTargetException invocationError;
        IllegalStateException stateError;
        invocationFailed: {
          Object result;
          checked: {
            present: {
              IllegalStateException error;
              try {
                if (flags == null) {
                  break unavailable;
                }
                // Reads the AE-typed component through a field handle. Null falls through to the
                // error log below; non-null jumps ahead to the check on entries.
                result = (AE) xj.c(-2995224692553135832L, key).get(this);
                if (key < 0L) {
                  break checked;
                }
                if (result != null) {
                  break present;
                }
              } catch (IllegalStateException e) {
                // Catching an IllegalStateException and rethrowing it through a() leaves the
                // exception object unchanged, so an error here propagates exactly as it was
                // thrown. The same pattern recurs across the class.
                try {
                  throw a(e);
                } catch (IllegalStateException rethrown) {
                  error = rethrown;
                  throw a(error);
                }
              }
              // A missing component is logged as an IllegalStateException with a decoded message
              // rather than thrown. Control then breaks to the unavailable exit, which returns the
              // j3 future.
              try {
                ((Logger) xj.c(-2995159502932192837L, key).get(null))
                  .error(new IllegalStateException(a(-1639423560 - -(char) -10531, 1639423560 - (char) -12814, (int) key)));
                break unavailable;
              } catch (IllegalStateException e) {
                error = e;
              }
              throw a(error);
            }
            try {
              // A method is called on entries with a single decoded string. Its result is read as
              // a Boolean further down and decides whether entries are accepted.
              Object[] args = xj.a(a(-1639423560 - -(char) -10532, -1639423560 - -(char) -21165, (int) key));
              Method method = xj.d(-3132556534807611793L, key);
              try {
                result = method.invoke(entries, args);
              } catch (InvocationTargetException e) {
                invocationError = e;
                break invocationFailed;
              }
            } catch (IllegalStateException e) {
              stateError = e;
              throw a(stateError);
            }
          }
          try {
            boolean accepted;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              accepted = (Boolean) result;
            } catch (InvocationTargetException e) {
              invocationError = e;
              break invocationFailed;
            }
            // A rejected list returns at once. The future is built from an IllegalStateException
            // whose message comes from a static formatter, given the three key parts, a decoded
            // string and an empty argument array.
            if (!accepted) {
              Object[] messageArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                a(-1639423560 - -(char) -10529, -1639292490 + -(char) -231, (int) key), new Object[0]);
              Method messageMethod = xj.d(-3108853534540116865L, key);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failureArgs = xj.a(new IllegalStateException(message));
              // The same static Method, with the same constant, is used at the unavailable exit
              // with a j3. Both outcomes therefore return without submitting any task.
              Method failureMethod = xj.d(-2916018927365783412L, key);
              try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            stateError = e;
            throw a(stateError);
          }
          try {
            // The state is compared by reference with a static constant. Any other state returns
            // the same kind of early future, but with a different decoded message.
            Object source = xj.c(-2995080704201104273L, key).get(this);
            Object[] stateArgs = xj.a(stateKey);
            Method stateMethod = xj.d(-2896379816416165062L, key);
            com.intellij.ide.j.A.l state;
            try {
              state = (com.intellij.ide.j.A.l) stateMethod.invoke(source, stateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (state != (com.intellij.ide.j.A.l) xj.c(-2893088460650666891L, key).get(null)) {
              Object[] messageArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                a(-1639423560 - -(char) -10530, -1639423560 - -(char) -12817, (int) key), new Object[0]);
              Method messageMethod = xj.d(-3108853534540116865L, key);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failureArgs = xj.a(new IllegalStateException(message));
              Method failureMethod = xj.d(-2916018927365783412L, key);
              try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            throw a(e);
          }
          // The model is read, and the request built, only after both checks pass, so no Z is
          // created for input that is turned away. Both happen on the calling thread.
          Object source = xj.c(-2995080704201104273L, key).get(this);
          Object[] modelArgs = xj.a(modelKey);
          Method modelMethod = xj.d(-2943087700667413600L, key);
          M model;
          try {
            model = (M) modelMethod.invoke(source, modelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The request carries its own derived key, the model, a static jb value and the original
          // entries list as given.
          com.intellij.ide.j.Q.Z request = new com.intellij.ide.j.Q.Z(requestKey, model,
            (com.intellij.ide.j.Q.jb) xj.c(-2896643886177046567L, key).get(null), entries);
          // The task runs later on the executor. It sends the request to the object in a field,
          // then resolves a result by calling a method on this with the key parts and that same
          // field value. This has the argument shape of the private j(char, int, char, F).
          Object[] submitArgs = xj.a(submitKey, (ThrowableComputable) () -> {
            // The task uses fixed keys rather than the caller's key, so its lookups do not depend
            // on the key passed to the outer method.
            long lambdaKey = 19624650789916L;
            long sendKey = lambdaKey ^ 0x3c7ca0256355L;
            int sendKeyHigh = (int) (sendKey >>> 48);
            int sendKeyMid = (int) (sendKey << 16 >>> 32);
            int sendKeyLow = (int) (sendKey << 48 >>> 48);
            long resolveKey = lambdaKey ^ 0x637badd7e50cL;
            int resolveKeyHigh = (int) (resolveKey >>> 48);
            int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
            int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
            Object target = xj.c(-2941723716410390422L, lambdaKey).get(this);
            Object[] sendArgs = xj.a(request, (char) sendKeyHigh, sendKeyMid, (char) sendKeyLow);
            Method sendMethod = xj.d(-3058233642307886813L, lambdaKey);
            try {
              sendMethod.invoke(target, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
              xj.c(-2941723716410390422L, lambdaKey).get(this));
            Method resolveMethod = xj.d(-2941886498865083956L, lambdaKey);
            try {
              return (j) resolveMethod.invoke(this, resolveArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          });
          // Invoked on this with a key and the task, which matches the private j(long,
          // ThrowableComputable). That helper returns its future right after handing the task to
          // the executor.
          Method submitMethod = xj.d(-2994379947009195438L, key);
          try {
            return (CompletableFuture) submitMethod.invoke(this, submitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A failure recorded from the call on entries is unwrapped and rethrown here. An
        // IllegalStateException cause passes through a() unchanged.
        try {
          throw invocationError.getTargetException();
        } catch (IllegalStateException e) {
          stateError = e;
        }
        throw a(stateError);
      }
      // Unavailable exit, reached from the null-array path and from the missing-component path. It
      // returns the future the static Method builds from a new j3.
      Object[] args = xj.a(new j3());
      Method method = xj.d(-2916018927365783412L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a task that reads a state from one field's object, writes it back through an update
   * call, resolves a result through this, and then calls a link method with the same object. It
   * needs the AR component; without it, it logs and returns the j3 future without submitting.
   */
  public CompletableFuture A(long key) {
    try {
      long submitKey = key ^ 0x1bfc544be350L;
      String[] flags = O.j();
      jG owner;
      unchecked: {
        present: {
          IllegalStateException error;
          try {
            owner = this;
            // With a null array from O.j(), the component check is skipped and the task is
            // submitted regardless.
            if (flags == null) {
              break unchecked;
            }
            if ((AR) xj.c(-2623784858234222945L, key).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          // Unlike the List operations, this path returns the j3 future directly from inside the
          // block instead of breaking to a shared exit.
          try {
            ((Logger) xj.c(-2623545320964531133L, key).get(null))
              .error(new IllegalStateException(a(-878955420 + -(char) -261, -878955420 + -(char) -10430, (int) key)));
            Object[] failureArgs = xj.a(new j3());
            Method failureMethod = xj.d(-2706525802176049804L, key);
            try {
              return (CompletableFuture) failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            error = e;
          }
          throw a(error);
        }
        owner = this;
      }
      Object[] args = xj.a(submitKey, (ThrowableComputable) () -> {
        long lambdaKey = 36662641508049L;
        long stateKey = lambdaKey ^ 0x58b2fc488232L;
        long updateKey = lambdaKey ^ 0x1d33a14e28L;
        int updateKeyHigh = (int) (updateKey >>> 48);
        int updateKeyMid = (int) (updateKey << 16 >>> 32);
        int updateKeyLow = (int) (updateKey << 48 >>> 48);
        long resolveKey = lambdaKey ^ 0x53faba380fc1L;
        int resolveKeyHigh = (int) (resolveKey >>> 48);
        int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
        int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
        long linkKey = lambdaKey ^ 0x4528e336600dL;
        // target and source come from the same handle constant, so the state read here is written
        // back to the same object.
        Object target = xj.c(4458901111343636712L, lambdaKey).get(this);
        Object source = xj.c(4458901111343636712L, lambdaKey).get(this);
        Object[] stateArgs = xj.a(stateKey);
        Method stateMethod = xj.d(4566501871269001442L, lambdaKey);
        Object state;
        try {
          state = stateMethod.invoke(source, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] updateArgs = xj.a((char) updateKeyHigh, updateKeyMid, (char) updateKeyLow, state);
        Method updateMethod = xj.d(4566526655926294914L, lambdaKey);
        try {
          updateMethod.invoke(target, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
          xj.c(4458901111343636712L, lambdaKey).get(this));
        Method resolveMethod = xj.d(4458952110860329729L, lambdaKey);
        j resolved;
        try {
          resolved = (j) resolveMethod.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The link call runs after the resolve. Its result is ignored, but if it throws, the task
        // fails and the resolved value is never returned.
        Object[] linkArgs = xj.a(xj.c(4458901111343636712L, lambdaKey).get(this), linkKey);
        Method linkMethod = xj.d(4459514599731754827L, lambdaKey);
        try {
          linkMethod.invoke(this, linkArgs);
          return resolved;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method submitMethod = xj.d(-2627403505146212438L, key);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Opens the page built for the provider for every item that passes the check.
  private void j(AR provider, long key) {
    try {
      // Items come from a static call on the provider. Each later stage's Method is invoked on the
      // previous stage's result, taking a Function, then a Predicate, then a Consumer.
      Object[] sourceArgs = xj.a(provider);
      Method sourceMethod = xj.d(6649399332988426582L, key);
      Object items;
      try {
        items = sourceMethod.invoke(null, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each AR to a j through a no-argument getter on it.
      Object[] mapArgs = xj.a((Function<AR, j>) source -> {
        try {
          long lambdaKey = 74234104591618L;
          Object[] noArgs = xj.d();
          Method getter = xj.d(3786491166744694703L, lambdaKey);
          try {
            return (j) getter.invoke(source, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method mapMethod = xj.d(6649345459726466493L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(items, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Keeps an item only when it is an AB and the check on its state, given a new e and a
      // derived key, returns exactly Boolean.TRUE. Because the comparison is
      // expected.equals(checked), a null or non-Boolean result counts as false.
      Object[] filterArgs = xj.a((Predicate<j>) item -> {
        try {
          long lambdaKey = 99454601271500L;
          long stateKey = lambdaKey ^ 0xe8223741a94L;
          long checkKey = lambdaKey ^ 0x44ab47710c3cL;
          String[] flags = O.j();
          boolean matches;
          rejected: {
            j candidate;
            unchecked: {
              IllegalStateException error;
              try {
                candidate = item;
                if (flags == null) {
                  break unchecked;
                }
                // Items that are not AB skip the state check and go straight to the false result
                // below.
                if (!(candidate instanceof AB)) {
                  break rejected;
                }
              } catch (IllegalStateException e) {
                try {
                  throw a(e);
                } catch (IllegalStateException rethrown) {
                  error = rethrown;
                  throw a(error);
                }
              }
              try {
                candidate = item;
                break unchecked;
              } catch (IllegalStateException e) {
                error = e;
              }
              throw a(error);
            }
            AB asset = (AB) candidate;
            try {
              Boolean expected = Boolean.TRUE;
              Object[] stateArgs = xj.a(stateKey);
              Method stateMethod = xj.d(1832461462536769338L, lambdaKey);
              Object state;
              try {
                state = stateMethod.invoke(asset, stateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] checkArgs = xj.a(new com.intellij.ide.j.Q.e(), checkKey);
              Method checkMethod = xj.d(1832632379589279586L, lambdaKey);
              Object checked;
              try {
                checked = checkMethod.invoke(state, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              matches = expected.equals(checked);
              // With a null array from O.j(), the equality result is returned directly. Otherwise
              // a match returns true and a mismatch falls through to false, so the result is the
              // same either way.
              if (flags == null) {
                return matches;
              }
              if (matches) {
                return true;
              }
            } catch (IllegalStateException e) {
              throw a(e);
            }
          }
          matches = false;
          return matches;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method filterMethod = xj.d(6649466592649967023L, key);
      Object filtered;
      try {
        filtered = filterMethod.invoke(mapped, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // For each kept item, builds a URL from a prefix string and the provider's number and opens
      // it. The item itself is never read, so every kept item opens the same URL, and the number
      // of pages opened equals the number of kept items.
      Object[] actionArgs = xj.a((Consumer<j>) item -> {
        try {
          long lambdaKey = 66373535551129L;
          long detailsKey = lambdaKey ^ 0x6baf7238de48L;
          long numberKey = lambdaKey ^ 0x6c7bd659193eL;
          long prefixKey = lambdaKey ^ 0x2e86a0c8fcedL;
          int prefixKeyHigh = (int) (prefixKey >>> 48);
          int prefixKeyMid = (int) (prefixKey << 16 >>> 32);
          int prefixKeyLow = (int) (prefixKey << 48 >>> 48);
          long factoryKey = lambdaKey ^ 0x34dd69b35080L;
          long configKey = lambdaKey ^ 0x3377c20398deL;
          int configKeyHigh = (int) (configKey >>> 48);
          int configKeyMid = (int) (configKey << 16 >>> 32);
          int configKeyLow = (int) (configKey << 48 >>> 48);
          long builderKey = lambdaKey ^ 0x4f032400a6b0L;
          long urlKey = lambdaKey ^ 0x496230ef510aL;
          String[] flags = O.j();
          Object[] detailsArgs = xj.a(detailsKey);
          Method detailsMethod = xj.d(5519101300765746682L, lambdaKey);
          Object details;
          try {
            details = detailsMethod.invoke(provider, detailsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] numberArgs = xj.a(numberKey);
          Method numberMethod = xj.d(5710515682916876266L, lambdaKey);
          int number;
          try {
            number = (Integer) numberMethod.invoke(details, numberArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Integer.toString gives plain decimal text: 42 becomes "42", and a negative number gets
          // a leading minus.
          String numberText = Integer.toString(number);
          Object prefixSource = xj.c(5595942888632921384L, lambdaKey).get(this);
          Object[] prefixArgs = xj.a((char) prefixKeyHigh, prefixKeyMid, (char) prefixKeyLow);
          Method prefixMethod = xj.d(5698371267580899043L, lambdaKey);
          String prefix;
          try {
            prefix = (String) prefixMethod.invoke(prefixSource, prefixArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The factory, config and builder are obtained one after another, each from the previous
          // one. If any step throws, the consumer fails and no page is opened for that item.
          Object[] factoryArgs = xj.a(factoryKey);
          Method factoryMethod = xj.d(5720565168408787013L, lambdaKey);
          Object factory;
          try {
            factory = factoryMethod.invoke(null, factoryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] configArgs = xj.a((char) configKeyHigh, configKeyMid, (char) configKeyLow);
          Method configMethod = xj.d(5693253698065693028L, lambdaKey);
          Object config;
          try {
            config = configMethod.invoke(factory, configArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] builderArgs = xj.a(builderKey);
          Method builderMethod = xj.d(5540945385032945118L, lambdaKey);
          Object builder;
          try {
            builder = builderMethod.invoke(config, builderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The URL call receives the prefix, the number text, a derived key and a null final
          // argument.
          Object[] urlArgs = xj.a(prefix, numberText, urlKey, null);
          Method urlMethod = xj.d(5480221274524049374L, lambdaKey);
          String url;
          try {
            url = (String) urlMethod.invoke(builder, urlArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String target;
          try {
            target = url;
            // When the O.j() array is non-null, a null URL returns without opening anything.
            if (flags != null) {
              if (target == null) {
                return;
              }
              target = url;
            }
          } catch (IllegalStateException e) {
            throw a(e);
          }
          // BrowserUtil.browse hands the URL to the IDE's browser launcher.
          BrowserUtil.browse(target);
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      // Runs the Consumer over the filtered items; this method returns nothing and reports no
      // count.
      Method actionMethod = xj.d(6649513725398268871L, key);
      try {
        actionMethod.invoke(filtered, actionArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a send of entries without the acceptance and state checks of j(List, long). It needs
   * only the AE component. It builds the Z request from the current model, a static jb and
   * entries, then submits a task that sends the request and resolves the result through this.
   */
  public CompletableFuture A(long key, List entries) {
    try {
      long modelKey = key ^ 0x2f0e2d10f380L;
      long requestKey = key ^ 0x5f334c73d770L;
      long submitKey = key ^ 0x42ec1eabfd86L;
      String[] flags = O.j();
      unavailable: {
        present: {
          IllegalStateException error;
          try {
            // A null array from O.j() goes straight to the j3 exit without checking or submitting.
            if (flags == null) {
              break unavailable;
            }
            if ((AE) xj.c(-4233155836360893946L, key).get(this) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          // A missing component is logged, and control then breaks to the shared j3 exit after the
          // block.
          try {
            ((Logger) xj.c(-4233081842222939499L, key).get(null))
              .error(new IllegalStateException(a(-2122678650 - -(char) -21191, -2122678650 - -(char) -14994, (int) key)));
            break unavailable;
          } catch (IllegalStateException e) {
            error = e;
          }
          throw a(error);
        }
        // The model is read on the calling thread before submission, so the request captures the
        // model as it is at call time, not when the task runs.
        Object source = xj.c(-4233021065245919423L, key).get(this);
        Object[] modelArgs = xj.a(modelKey);
        Method modelMethod = xj.d(-4321747657030117234L, key);
        M model;
        try {
          model = (M) modelMethod.invoke(source, modelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        com.intellij.ide.j.Q.Z request = new com.intellij.ide.j.Q.Z(requestKey, model,
          (com.intellij.ide.j.Q.jb) xj.c(-4043546828496947030L, key).get(null), entries);
        Object[] submitArgs = xj.a(submitKey, (ThrowableComputable) () -> {
          long lambdaKey = 9443794200544L;
          long sendKey = lambdaKey ^ 0x2533558c10a9L;
          int sendKeyHigh = (int) (sendKey >>> 48);
          int sendKeyMid = (int) (sendKey << 16 >>> 32);
          int sendKeyLow = (int) (sendKey << 48 >>> 48);
          long resolveKey = lambdaKey ^ 0x7a34587e96f0L;
          int resolveKeyHigh = (int) (resolveKey >>> 48);
          int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
          int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
          Object target = xj.c(-6570474150766494826L, lambdaKey).get(this);
          Object[] sendArgs = xj.a(request, (char) sendKeyHigh, sendKeyMid, (char) sendKeyLow);
          Method sendMethod = xj.d(-6452846846107741473L, lambdaKey);
          try {
            sendMethod.invoke(target, sendArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
            xj.c(-6570474150766494826L, lambdaKey).get(this));
          Method resolveMethod = xj.d(-6570672008126236112L, lambdaKey);
          try {
            return (j) resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        });
        Method submitMethod = xj.d(-4224429783082806916L, key);
        try {
          return (CompletableFuture) submitMethod.invoke(this, submitArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Shared exit for the null-array and missing-component paths; it returns the future built
      // from a new j3.
      Object[] failureArgs = xj.a(new j3());
      Method failureMethod = xj.d(-4276691148707327070L, key);
      try {
        return (CompletableFuture) failureMethod.invoke(null, failureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a task that passes asset to the object in a field and then returns the result resolved
   * through this, cast to AU. It requires the AE component.
   */
  public CompletableFuture j(@NotNull AU asset, long key) {
    try {
      long submitKey = key ^ 0x84b5cd3ecc1L;
      String[] flags = O.j();
      try {
        // A null asset is reported through a static Method with index 3 before anything else
        // happens. The method continues only if that call returns normally.
        if (asset == null) {
          Object[] reportArgs = xj.a(3);
          Method reportMethod = xj.d(-3168928306815052774L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      jG owner;
      Object[] args;
      prepared: {
        unchecked: {
          present: {
            IllegalStateException error;
            try {
              owner = this;
              args = flags;
              if (key < 0L) {
                break prepared;
              }
              if (args == null) {
                break unchecked;
              }
              // When the AE component is absent, the error is logged and the j3 future is returned
              // without submitting.
              if ((AE) xj.c(-3168416930643162303L, key).get(owner) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw a(error);
              }
            }
            try {
              ((Logger) xj.c(-3168747597513010222L, key).get(null))
                .error(new IllegalStateException(a(-1023263490 - -(char) -518, -1023132420 + -(char) -5559, (int) key)));
              Object[] failureArgs = xj.a(new j3());
              Method failureMethod = xj.d(-3035023004405464347L, key);
              try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              error = e;
            }
            throw a(error);
          }
          owner = this;
        }
        // asset is captured by the task and passed along with the update key parts, so the update
        // happens on the executor thread, not on the caller's.
        args = xj.a(submitKey, (ThrowableComputable) () -> {
          long lambdaKey = 90394539574290L;
          long updateKey = lambdaKey ^ 0x7c075fda8605L;
          int updateKeyHigh = (int) (updateKey >>> 48);
          int updateKeyMid = (int) (updateKey << 16 >>> 32);
          int updateKeyLow = (int) (updateKey << 48 >>> 48);
          long resolveKey = lambdaKey ^ 0x20940beaf502L;
          int resolveKeyHigh = (int) (resolveKey >>> 48);
          int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
          int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
          Object target = xj.c(-4097529977036515228L, lambdaKey).get(this);
          Object[] updateArgs = xj.a(asset, (char) updateKeyHigh, updateKeyMid, (char) updateKeyLow);
          Method updateMethod = xj.d(-4204092767309053396L, lambdaKey);
          try {
            updateMethod.invoke(target, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
            xj.c(-4097529977036515228L, lambdaKey).get(this));
          Method resolveMethod = xj.d(-4097692647825860158L, lambdaKey);
          Object resolved;
          try {
            resolved = resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The resolved value is cast to AU, so a result of another type fails the task with
          // ClassCastException.
          return (AU) resolved;
        });
      }
      Method submitMethod = xj.d(-3163631567772008389L, key);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a task that applies the trimmed pluginCode to the object in a field. It then checks
   * whether the current j is an AB whose state check passes. If not, it runs a clearing task and
   * waits up to 5000 ms for its outcome, throwing that outcome when it is an m. Otherwise it
   * returns the resolved result.
   */
  public CompletableFuture j(@NotNull String pluginCode, long key) {
    try {
      long submitKey = key ^ 0x25468e3ecebeL;
      String[] flags = O.j();
      try {
        // A null pluginCode is reported through the static Method with index 4.
        if (pluginCode == null) {
          Object[] reportArgs = xj.a(4);
          Method reportMethod = xj.d(-686067272083114395L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      jG owner;
      Object[] args;
      prepared: {
        unchecked: {
          present: {
            IllegalStateException error;
            try {
              owner = this;
              args = flags;
              if (key < 0L) {
                break prepared;
              }
              if (args == null) {
                break unchecked;
              }
              // Requires the AR component; if it is missing, the error is logged and the j3 future
              // is returned.
              if ((AR) xj.c(-686711907816330383L, key).get(owner) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw a(error);
              }
            }
            try {
              ((Logger) xj.c(-686387912225295955L, key).get(null))
                .error(new IllegalStateException(a(300805650 + 10869, 300805650 + (char) -32070, (int) key)));
              Object[] failureArgs = xj.a(new j3());
              Method failureMethod = xj.d(-603970921058066278L, key);
              try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              error = e;
            }
            throw a(error);
          }
          owner = this;
        }
        args = xj.a(submitKey, (ThrowableComputable) () -> {
          long lambdaKey = 62162533177567L;
          long applyKey = lambdaKey ^ 0x19cc4bad2826L;
          int applyKeyHigh = (int) (applyKey >>> 48);
          int applyKeyMid = (int) (applyKey << 16 >>> 32);
          int applyKeyLow = (int) (applyKey << 48 >>> 48);
          long stateKey = lambdaKey ^ 0x6c7f60ef5a87L;
          long checkKey = lambdaKey ^ 0x265604ea4c2fL;
          long retryKey = lambdaKey ^ 0x4150379a6329L;
          long resolveKey = lambdaKey ^ 0x4a2bc23469cfL;
          int resolveKeyHigh = (int) (resolveKey >>> 48);
          int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
          int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
          String[] lambdaFlags = O.j();
          Object target = xj.c(6624561125498750694L, lambdaKey).get(this);
          // trim() removes leading and trailing whitespace, so "  code " is applied as "code";
          // inner spaces are kept.
          Object[] applyArgs = xj.a((char) applyKeyHigh, applyKeyMid, (char) applyKeyLow, pluginCode.trim());
          Method applyMethod = xj.d(6436090397945675660L, lambdaKey);
          String[] checkFlags;
          com.intellij.ide.j.m failure;
          try {
            applyMethod.invoke(target, applyArgs);
            // failure starts as null and only the retry path can set it, so an accepted current
            // value leaves it null and leads to the normal resolve.
            checkFlags = lambdaFlags;
            failure = null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          accepted: {
            try {
              Object source = xj.c(6624561125498750694L, lambdaKey).get(this);
              Object[] noArgs = xj.d();
              Method currentMethod = xj.d(6435972265613107826L, lambdaKey);
              j current;
              try {
                current = (j) currentMethod.invoke(source, noArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object outcome;
              evaluated: {
                Throwable problem;
                failed: {
                  retry: {
                    try {
                      outcome = current;
                      if (checkFlags == null) {
                        break evaluated;
                      }
                      // A current value that is not an AB goes straight to the retry path. An AB
                      // whose state check does not return Boolean.TRUE also falls through to it.
                      if (!(outcome instanceof AB)) {
                        break retry;
                      }
                    } catch (Throwable e) {
                      throw a(e);
                    }
                    AB asset = (AB) current;
                    try {
                      outcome = Boolean.TRUE;
                      if (checkFlags == null) {
                        break evaluated;
                      }
                      try {
                        Object[] stateArgs = xj.a(stateKey);
                        Method stateMethod = xj.d(6448405901266358057L, lambdaKey);
                        Object state;
                        try {
                          state = stateMethod.invoke(asset, stateArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] checkArgs = xj.a(new com.intellij.ide.j.Q.e(), checkKey);
                        Method checkMethod = xj.d(6448507662972190577L, lambdaKey);
                        Object checked;
                        try {
                          checked = checkMethod.invoke(state, checkArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // A TRUE check leaves the accepted block with failure still null, so the
                        // retry is skipped.
                        if (((Boolean) outcome).equals(checked)) {
                          break accepted;
                        }
                      } catch (Throwable e) {
                        problem = e;
                        break failed;
                      }
                    } catch (Throwable e) {
                      try {
                        throw a(e);
                      } catch (Throwable rethrown) {
                        problem = rethrown;
                        break failed;
                      }
                    }
                  }
                  try {
                    // The inner task calls a clear method on a field's object. It returns null on
                    // success or the m it throws, so a rejection becomes a value instead of an
                    // exception.
                    Object[] retryArgs = xj.a(retryKey, (ThrowableComputable) () -> {
                      long innerKey = 103306722855123L;
                      long clearKey = innerKey ^ 0x257464fe4968L;
                      try {
                        Object holder = xj.c(-3755071612865046806L, innerKey).get(this);
                        Object[] clearArgs = xj.a(clearKey);
                        Method clearMethod = xj.d(-3755963900912885574L, innerKey);
                        try {
                          clearMethod.invoke(holder, clearArgs);
                          return null;
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (com.intellij.ide.j.m rejection) {
                        return rejection;
                      }
                    });
                    // The retry task is passed to a method on this together with a derived key,
                    // the same shape as the submit helper, and the result is then waited on.
                    Method retryMethod = xj.d(6625020188174929875L, lambdaKey);
                    Object pending;
                    try {
                      pending = retryMethod.invoke(this, retryArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // The wait is given 5000 milliseconds. If the wait throws for any reason, the
                    // problem is rethrown and ends in the catch that leaves failure null.
                    Object[] waitArgs = xj.a(5000L, TimeUnit.MILLISECONDS);
                    Method waitMethod = xj.d(6459818144307313922L, lambdaKey);
                    try {
                      outcome = waitMethod.invoke(pending, waitArgs);
                      break evaluated;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (Throwable e) {
                    problem = e;
                  }
                }
                // Failures on the check or retry paths go through a() and are rethrown to the
                // catch that ends the accepted block.
                throw a(problem);
              }
              // The waited value is cast to m. A null value, which comes from a clear that
              // succeeded, leaves failure null.
              failure = (com.intellij.ide.j.m) outcome;
            } catch (Throwable ignored) {
              // any failure here leaves the outcome unset
            }
          }
          com.intellij.ide.j.m thrown;
          raise: {
            try {
              thrown = failure;
              if (checkFlags == null) {
                break raise;
              }
              // A non-null failure skips the resolve and is thrown below, failing the task with
              // the m returned by the clear call.
              if (thrown != null) {
                thrown = failure;
                break raise;
              }
            } catch (Throwable e) {
              throw a(e);
            }
            // With no failure, the result is resolved through this using the same field object,
            // and returned.
            Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
              xj.c(6624561125498750694L, lambdaKey).get(this));
            Method resolveMethod = xj.d(6624646070288942351L, lambdaKey);
            try {
              return (j) resolveMethod.invoke(this, resolveArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          throw thrown;
        });
      }
      Method submitMethod = xj.d(-691398388883529148L, key);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Rebuilds the 64-bit key from its three parts and submits a task that temporarily applies a new
   * Z request built from the current model, then reads a list. The previous AU is put back in a
   * finally block, so the field's object ends up in its earlier state whether or not the task
   * succeeds.
   */
  public CompletableFuture o(char refresh, int keyMid, char keyLow) {
    try {
      // refresh fills bits 48 to 63, keyMid bits 16 to 47 and keyLow bits 0 to 15. For example,
      // the parts 0x0001, 0x00020003 and 0x0004 give 0x0001000200030004. Shifting keyMid left by
      // 32 and then unsigned right by 16 discards its sign extension.
      long key = (long) refresh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long submitKey = key ^ 0x3f152d85ef75L;
      String[] flags = O.j();
      jG owner;
      unchecked: {
        present: {
          IllegalStateException error;
          try {
            owner = this;
            if (flags == null) {
              break unchecked;
            }
            if ((AE) xj.c(-2903780758936598283L, key).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          try {
            ((Logger) xj.c(-2904136183115460506L, key).get(null))
              .error(new IllegalStateException(a(-1303097940 - -(char) -5216, -1302966870 + -(char) -861, (int) key)));
            Object[] failureArgs = xj.a(new j3());
            Method failureMethod = xj.d(-3002394663206256303L, key);
            try {
              return (CompletableFuture) failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            error = e;
          }
          throw a(error);
        }
        owner = this;
      }
      Object[] args = xj.a(submitKey, (ThrowableComputable) () -> {
        long lambdaKey = 1489411447498L;
        long currentKey = lambdaKey ^ 0x4be84ac76392L;
        long modelKey = lambdaKey ^ 0x156194432f3aL;
        long requestKey = lambdaKey ^ 0x79fc0d54f421L;
        long applyKey = lambdaKey ^ 0x2cff5fa4ad83L;
        int applyKeyHigh = (int) (applyKey >>> 48);
        int applyKeyMid = (int) (applyKey << 16 >>> 32);
        int applyKeyLow = (int) (applyKey << 48 >>> 48);
        long listKey = lambdaKey ^ 0x3c8aee66ebdcL;
        int listKeyHigh = (int) (listKey >>> 48);
        int listKeyMid = (int) (listKey << 16 >>> 32);
        int listKeyLow = (int) (listKey << 48 >>> 48);
        long restoreKey = lambdaKey ^ 0x2f6b066658ddL;
        int restoreKeyHigh = (int) (restoreKey >>> 48);
        int restoreKeyMid = (int) (restoreKey << 16 >>> 32);
        int restoreKeyLow = (int) (restoreKey << 48 >>> 48);
        Object target = xj.c(1872078380669961916L, lambdaKey).get(this);
        Object[] currentArgs = xj.a(currentKey);
        Method currentMethod = xj.d(1970608294379012568L, lambdaKey);
        AU previous;
        try {
          // The previous AU is read before anything changes, so that the finally block can restore
          // it.
          previous = (AU) currentMethod.invoke(target, currentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        try {
          Object receiver = xj.c(1872078380669961916L, lambdaKey).get(this);
          Object source = xj.c(1872217250494589947L, lambdaKey).get(this);
          Object[] modelArgs = xj.a(modelKey);
          Method modelMethod = xj.d(1782346869993899060L, lambdaKey);
          M model;
          try {
            model = (M) modelMethod.invoke(source, modelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // This request carries only a key and the model, without the entries or the static jb
          // used by the send operations.
          Object[] applyArgs = xj.a(new com.intellij.ide.j.Q.Z(requestKey, model),
            (char) applyKeyHigh, applyKeyMid, (char) applyKeyLow);
          Method applyMethod = xj.d(1970580161532735477L, lambdaKey);
          try {
            applyMethod.invoke(receiver, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object holder = xj.c(1872078380669961916L, lambdaKey).get(this);
          Object[] listArgs = xj.a((char) listKeyHigh, listKeyMid, (char) listKeyLow);
          Method listMethod = xj.d(1782074114246743795L, lambdaKey);
          try {
            return (List) listMethod.invoke(holder, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (com.intellij.ide.j.D e) {
          Object[] noArgs = xj.d();
          Method emptyMethod = xj.d(1975230082886289921L, lambdaKey);
          try {
            return (List) emptyMethod.invoke(null, noArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
        } finally {
          Object restoreTarget = xj.c(1872078380669961916L, lambdaKey).get(this);
          Object[] restoreArgs = xj.a(previous, (char) restoreKeyHigh, restoreKeyMid, (char) restoreKeyLow);
          Method restoreMethod = xj.d(1977181989970484468L, lambdaKey);
          try {
            restoreMethod.invoke(restoreTarget, restoreArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      });
      Method submitMethod = xj.d(-2905751363517758577L, key);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a task that prepares the object in a field, sends an i request carrying ticket and a
   * callback, and returns the resolved result cast to oD. It requires the AZ component. The
   * callback runs cacheKey when it receives a non-null result and cacheKey is not null. When any
   * step fails, the task may call a reset method on the same object before rethrowing.
   */
  public CompletableFuture j(long handle, @NotNull String ticket, @Nullable Runnable cacheKey) {
    try {
      long submitKey = handle ^ 0x74567cd94328L;
      String[] flags = O.j();
      try {
        // A null ticket is reported through the static Method with index 5.
        if (ticket == null) {
          Object[] reportArgs = xj.a(5);
          Method reportMethod = xj.d(8929732490869963763L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      jG owner;
      Object[] args;
      prepared: {
        unchecked: {
          present: {
            IllegalStateException error;
            try {
              owner = this;
              args = flags;
              if (handle < 0L) {
                break prepared;
              }
              if (args == null) {
                break unchecked;
              }
              // When the AZ component is absent, the error is logged and the j3 future is returned
              // without submitting.
              if ((AZ) xj.c(8929668638428621131L, handle).get(owner) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                error = rethrown;
                throw a(error);
              }
            }
            try {
              ((Logger) xj.c(8930397012132101179L, handle).get(null))
                .error(new IllegalStateException(a(-485876490 + -(char) -30747, -485876490 - 8092, (int) handle)));
              Object[] failureArgs = xj.a(new j3());
              Method failureMethod = xj.d(8793298842134818060L, handle);
              try {
                return (CompletableFuture) failureMethod.invoke(null, failureArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              error = e;
            }
            throw a(error);
          }
          owner = this;
        }
        args = xj.a(submitKey, (ThrowableComputable) () -> {
          long lambdaKey = 34944212918990L;
          long prepareKey = lambdaKey ^ 0x5645436cac2cL;
          long requestKey = lambdaKey ^ 0x926fdc010a1L;
          int requestKeyHigh = (int) (requestKey >>> 48);
          int requestKeyMid = (int) (requestKey << 16 >>> 32);
          int requestKeyLow = (int) (requestKey << 48 >>> 48);
          long sendKey = lambdaKey ^ 0x10f83ed5075cL;
          long resolveKey = lambdaKey ^ 0x6d6a80e4d3deL;
          int resolveKeyHigh = (int) (resolveKey >>> 48);
          int resolveKeyMid = (int) (resolveKey << 16 >>> 32);
          int resolveKeyLow = (int) (resolveKey << 48 >>> 48);
          long flagKey = lambdaKey ^ 0x1087d6db4c0eL;
          long messageKey = lambdaKey ^ 0x4de78d76874fL;
          long resetKey = lambdaKey ^ 0x3b17a7387b4fL;
          String[] lambdaFlags = O.j();
          try {
            Object target = xj.c(-2162682095310703781L, lambdaKey).get(this);
            Object[] prepareArgs = xj.a(prepareKey);
            Method prepareMethod = xj.d(-2239078975034939418L, lambdaKey);
            try {
              // Prepare runs before the send, so the object has been prepared even if the send
              // then fails; the reset paths below follow from that.
              prepareMethod.invoke(target, prepareArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object receiver = xj.c(-2162682095310703781L, lambdaKey).get(this);
            Object[] sendArgs = xj.a(new com.intellij.ide.j.Q.i((char) requestKeyHigh, requestKeyMid, ticket, (char) requestKeyLow,
              (Consumer<Ag>) result -> {
                try {
                  String[] innerFlags = O.j();
                  Runnable action;
                  ready: {
                    IllegalStateException failure;
                    try {
                      // A null result ends the callback without running anything.
                      if (result == null) {
                        return;
                      }
                      action = cacheKey;
                      if (innerFlags == null) {
                        break ready;
                      }
                    } catch (IllegalStateException e) {
                      try {
                        throw a(e);
                      } catch (IllegalStateException rethrown) {
                        failure = rethrown;
                        throw a(failure);
                      }
                    }
                    try {
                      // cacheKey is @Nullable, so a null value is skipped instead of being run.
                      if (action == null) {
                        return;
                      }
                      action = cacheKey;
                      break ready;
                    } catch (IllegalStateException e) {
                      failure = e;
                    }
                    throw a(failure);
                  }
                  // An exception from cacheKey escapes the callback unchanged through sneakyThrow,
                  // reaching whatever invoked the Consumer.
                  action.run();
                } catch (Throwable undeclared) {
                  throw sneakyThrow(undeclared);
                }
              }), sendKey);
            Method sendMethod = xj.d(-2240241782868980392L, lambdaKey);
            try {
              sendMethod.invoke(receiver, sendArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] resolveArgs = xj.a((char) resolveKeyHigh, resolveKeyMid, (char) resolveKeyLow,
              xj.c(-2162682095310703781L, lambdaKey).get(this));
            Method resolveMethod = xj.d(-2162185485260013794L, lambdaKey);
            Object resolved;
            try {
              resolved = resolveMethod.invoke(this, resolveArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return (oD) resolved;
          } catch (com.intellij.ide.j.l rejected) {
            com.intellij.ide.j.l thrown;
            rethrow: {
              keep: {
                com.intellij.ide.j.l resetError;
                reset: {
                  inspect: {
                    com.intellij.ide.j.l checkError;
                    try {
                      thrown = rejected;
                      if (lambdaFlags == null) {
                        break inspect;
                      }
                      Object[] flagArgs = xj.a(flagKey);
                      Method flagMethod = xj.d(-2279235763672773202L, lambdaKey);
                      com.intellij.ide.j.l flagged = thrown;
                      boolean flag;
                      try {
                        flag = (Boolean) flagMethod.invoke(flagged, flagArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (flag) {
                        break reset;
                      }
                    } catch (com.intellij.ide.j.l e) {
                      try {
                        throw a(e);
                      } catch (com.intellij.ide.j.l rethrown) {
                        checkError = rethrown;
                        throw a(checkError);
                      }
                    }
                    try {
                      if (false) {
                        throw (com.intellij.ide.j.l) null;
                      }
                      thrown = rejected;
                      break inspect;
                    } catch (com.intellij.ide.j.l e) {
                      checkError = e;
                    }
                    throw a(checkError);
                  }
                  try {
                    if (lambdaFlags == null) {
                      break rethrow;
                    }
                    Object[] messageArgs = xj.a(messageKey);
                    Method messageMethod = xj.d(-2279133160434805448L, lambdaKey);
                    com.intellij.ide.j.l source = thrown;
                    String message;
                    try {
                      message = (String) messageMethod.invoke(source, messageArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (message != null) {
                      break keep;
                    }
                  } catch (com.intellij.ide.j.l e) {
                    try {
                      throw a(e);
                    } catch (com.intellij.ide.j.l rethrown) {
                      resetError = rethrown;
                      throw a(resetError);
                    }
                  }
                }
                // The reset is called on the same field object before the rethrow, so the l still
                // fails the task after the object has been reset.
                try {
                  Object target = xj.c(-2162682095310703781L, lambdaKey).get(this);
                  Object[] resetArgs = xj.a(resetKey);
                  Method resetMethod = xj.d(-2279070910099596229L, lambdaKey);
                  try {
                    resetMethod.invoke(target, resetArgs);
                    break keep;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (com.intellij.ide.j.l e) {
                  resetError = e;
                }
                throw a(resetError);
              }
              thrown = rejected;
            }
            throw thrown;
          } catch (Throwable e) {
            Object target = xj.c(-2162682095310703781L, lambdaKey).get(this);
            Object[] resetArgs = xj.a(resetKey);
            Method resetMethod = xj.d(-2279070910099596229L, lambdaKey);
            try {
              resetMethod.invoke(target, resetArgs);
            } catch (InvocationTargetException inner) {
              throw inner.getTargetException();
            }
            throw e;
          }
        });
      }
      Method submitMethod = xj.d(8931194160199135186L, handle);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Submits a task that only resolves a result through this from the object in a field. It
   * requires the AL component; otherwise it logs and returns the j3 future.
   */
  public CompletableFuture j(long key) {
    try {
      long submitKey = key ^ 0x7b5cc9827f1bL;
      String[] flags = O.j();
      jG owner;
      unchecked: {
        present: {
          IllegalStateException error;
          try {
            owner = this;
            if (flags == null) {
              break unchecked;
            }
            if ((AL) xj.c(5178589254778623846L, key).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              error = rethrown;
              throw a(error);
            }
          }
          try {
            ((Logger) xj.c(5178061839057862664L, key).get(null))
              .error(new IllegalStateException(a(1448192430 + (char) -139, 1448323500 - (char) -5571, (int) key)));
            Object[] failureArgs = xj.a(new j3());
            Method failureMethod = xj.d(5060671316552028479L, key);
            try {
              return (CompletableFuture) failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            error = e;
          }
          throw a(error);
        }
        owner = this;
      }
      Object[] args = xj.a(submitKey, (ThrowableComputable) () -> {
        long lambdaKey = 12833489012859L;
        long resolveKey = lambdaKey ^ 0x790e920cf96bL;
        // The resolve key is split inline into its high 16, middle 32 and low 16 bits, the same
        // layout that the callee rebuilds.
        Object[] resolveArgs = xj.a((char) (int) (resolveKey >>> 48), (int) (resolveKey << 16 >>> 32),
          (char) (int) (resolveKey << 48 >>> 48), xj.c(-3798783722554352656L, lambdaKey).get(this));
        Method resolveMethod = xj.d(-3797858685116869205L, lambdaKey);
        try {
          return (j) resolveMethod.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      });
      Method submitMethod = xj.d(5170966688407835617L, key);
      try {
        return (CompletableFuture) submitMethod.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Rebuilds the key, binds component to the object in one field using the value of a second
   * field, then looks up a C for that second value on the same object. It returns null when no C
   * is found, and otherwise the j built by that C.
   */
  @Nullable
  private j j(char solutionCode, int pluginId, char pluginName, com.intellij.ide.j.F component) throws Exception {
    try {
      long key = (long) solutionCode << 48 | (long) pluginId << 32 >>> 16 | (long) pluginName << 48 >>> 48;
      long bindKey = key ^ 0x66ee728067b6L;
      long lookupKey = key ^ 0x397279d7797eL;
      long buildKey = key ^ 0x577a95ae29abL;
      Object target = xj.c(3612426829910779367L, key).get(this);
      Object[] bindArgs = xj.a(bindKey, xj.c(3612316362494825121L, key).get(this), component);
      Method bindMethod = xj.d(3506262466215258445L, key);
      try {
        bindMethod.invoke(target, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // O.j() is read only after the bind, so the bind takes place before any of the checks below.
      String[] flags = O.j();
      Object source = xj.c(3612426829910779367L, key).get(this);
      Object[] lookupArgs = xj.a(xj.c(3612316362494825121L, key).get(this), lookupKey);
      Method lookupMethod = xj.d(3707897079093588683L, key);
      com.intellij.ide.j.C found;
      try {
        found = (com.intellij.ide.j.C) lookupMethod.invoke(source, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.j.C candidate;
      Object[] args;
      prepared: {
        unchecked: {
          present: {
            Exception error;
            try {
              candidate = found;
              args = flags;
              if (pluginId < 0) {
                break prepared;
              }
              if (args == null) {
                break unchecked;
              }
              // A found C skips ahead to the build call; a null C returns null at once, so callers
              // receive null rather than an exception.
              if (candidate != null) {
                break present;
              }
            } catch (Exception e) {
              try {
                throw a(e);
              } catch (Exception rethrown) {
                error = rethrown;
                throw a(error);
              }
            }
            try {
              return null;
            } catch (Exception e) {
              error = e;
            }
            throw a(error);
          }
          candidate = found;
        }
        args = xj.a(buildKey);
      }
      Method buildMethod = xj.d(3512738525381355484L, key);
      try {
        return (j) buildMethod.invoke(candidate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Runs the task on the executor and completes the returned future with its outcome.
  private CompletableFuture j(long key, ThrowableComputable task) {
    try {
      // The future is created here and returned right after the execute call, so a caller can hold
      // it before the task has run. It is completed only from inside the runnable.
      CompletableFuture future = new CompletableFuture<>();
      Object executor = xj.c(4091217081952553431L, key).get(this);
      Object[] args = xj.a((Runnable) () -> {
        try {
          long lambdaKey = 53464585882328L;
          long cancelKey = lambdaKey ^ 0x378670bd0a41L;
          try {
            // compute() runs on the executor thread, and its result, null included, completes the
            // future.
            Object[] completeArgs = xj.a(task.compute());
            Method completeMethod = xj.d(5421648912799579067L, lambdaKey);
            try {
              completeMethod.invoke(future, completeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (com.intellij.ide.j.S known) {
            Object target = xj.c(5325860952290622441L, lambdaKey).get(this);
            Object[] cancelArgs = xj.a(cancelKey);
            Method cancelMethod = xj.d(5210150382477161338L, lambdaKey);
            try {
              cancelMethod.invoke(target, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] failArgs = xj.a(known);
            Method failMethod = xj.d(5326134447710837406L, lambdaKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable error) {
            Object[] failArgs = xj.a(error);
            Method failMethod = xj.d(5326134447710837406L, lambdaKey);
            try {
              failMethod.invoke(future, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      // If the execute call throws, the exception propagates to the caller and no future is
      // returned.
      Method executeMethod = xj.d(4216672267930837462L, key);
      try {
        executeMethod.invoke(executor, args);
        return future;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Throws an IllegalArgumentException describing the null argument at the given index.
  private static void j(int index) {
    try {
      long key = 79939465182089L;
      String[] flags = O.j();
      String format;
      Object[] formatArgs;
      firstDone: {
        IllegalStateException errorAt5;
        firstCase5: {
          IllegalStateException errorAt4;
          firstFail4: {
            firstCase4: {
              IllegalStateException errorAt3;
              firstFail3: {
                firstCase3: {
                  IllegalStateException errorAt2;
                  firstFail2: {
                    firstCase2: {
                      IllegalStateException errorAt1;
                      firstFail1: {
                        firstCase1: {
                          IllegalStateException errorAt0;
                          firstFail0: {
                            try {
                              // The format string is fixed and formatArgs[1] is always the same
                              // text; only formatArgs[0] and formatArgs[2] depend on index.
                              format = a(-1533912210 - -(char) -17706, -1533912210 - -(char) -4116, (int) key);
                              formatArgs = new Object[3];
                              if (flags == null) {
                                break firstDone;
                              }
                              // Each index from 1 to 5 breaks out of its own labelled block to the
                              // code that sets its first argument; 0 and any other value take the
                              // assignment just after the switch. For example, index 1 leaves the
                              // block labelled firstCase1 and sets formatArgs[0] in the block that
                              // follows it.
                              switch (index) {
                                case 1:
                                  break firstCase1;
                                case 2:
                                  break firstCase2;
                                case 3:
                                  break firstCase3;
                                case 4:
                                  break firstCase4;
                                case 5:
                                  break firstCase5;
                                default:
                                  break;
                              }
                            } catch (IllegalStateException e) {
                              try {
                                throw a(e);
                              } catch (IllegalStateException rethrown) {
                                errorAt0 = rethrown;
                                break firstFail0;
                              }
                            }
                            try {
                              try {
                                formatArgs[0] = a(-1533912210 - -(char) -17705, -1533912210 - -(char) -11598, (int) key);
                                if (flags == null) {
                                  break firstCase1;
                                }
                                break firstDone;
                              } catch (IllegalStateException e) {
                                errorAt0 = e;
                              }
                            } catch (IllegalStateException e) {
                              errorAt1 = e;
                              break firstFail1;
                            }
                          }
                          try {
                            throw a(errorAt0);
                          } catch (IllegalStateException e) {
                            errorAt1 = e;
                            break firstFail1;
                          }
                        }
                        try {
                          try {
                            formatArgs[0] = a(-1533912210 - -(char) -17700, -1533912210 - -(char) -15731, (int) key);
                            if (flags == null) {
                              break firstCase2;
                            }
                            break firstDone;
                          } catch (IllegalStateException e) {
                            errorAt1 = e;
                          }
                        } catch (IllegalStateException e) {
                          errorAt2 = e;
                          break firstFail2;
                        }
                      }
                      try {
                        throw a(errorAt1);
                      } catch (IllegalStateException e) {
                        errorAt2 = e;
                        break firstFail2;
                      }
                    }
                    try {
                      try {
                        formatArgs[0] = a(-1533912210 - -(char) -17699, -1533912210 - -(char) -3967, (int) key);
                        if (flags == null) {
                          break firstCase3;
                        }
                        break firstDone;
                      } catch (IllegalStateException e) {
                        errorAt2 = e;
                      }
                    } catch (IllegalStateException e) {
                      errorAt3 = e;
                      break firstFail3;
                    }
                  }
                  try {
                    throw a(errorAt2);
                  } catch (IllegalStateException e) {
                    errorAt3 = e;
                    break firstFail3;
                  }
                }
                try {
                  try {
                    formatArgs[0] = a(-1533912210 - -(char) -17702, 1533781140 + (char) -8156, (int) key);
                    if (flags == null) {
                      break firstCase4;
                    }
                    break firstDone;
                  } catch (IllegalStateException e) {
                    errorAt3 = e;
                  }
                } catch (IllegalStateException e) {
                  errorAt4 = e;
                  break firstFail4;
                }
              }
              try {
                throw a(errorAt3);
              } catch (IllegalStateException e) {
                errorAt4 = e;
                break firstFail4;
              }
            }
            try {
              try {
                formatArgs[0] = a(-1533912210 - -(char) -17701, -1533781140 + -(char) -4040, (int) key);
                if (flags == null) {
                  break firstCase5;
                }
                break firstDone;
              } catch (IllegalStateException e) {
                errorAt4 = e;
              }
            } catch (IllegalStateException e) {
              errorAt5 = e;
              throw a(errorAt5);
            }
          }
          try {
            throw a(errorAt4);
          } catch (IllegalStateException e) {
            errorAt5 = e;
            throw a(errorAt5);
          }
        }
        try {
          formatArgs[0] = a(-1533912210 - -(char) -17696, -1533912210 - -(char) -12161, (int) key);
          break firstDone;
        } catch (IllegalStateException e) {
          errorAt5 = e;
        }
        throw a(errorAt5);
      }
      lastDone: {
        IllegalStateException tailError5;
        lastCase5: {
          IllegalStateException tailError4;
          lastFail4: {
            lastCase4: {
              IllegalStateException tailError3;
              lastFail3: {
                lastCase3: {
                  IllegalStateException tailError0;
                  lastFail0: {
                    try {
                      formatArgs[1] = a(-1533912210 - -(char) -17695, -1533781140 + -(char) -4205, (int) key);
                      if (flags == null) {
                        break lastDone;
                      }
                      // Only 3, 4 and 5 get their own third argument; every other index, including
                      // 0 to 2 from the constructor, uses the default. So index 4 selects its own
                      // text in both switches, while index 1 differs from index 0 only in the
                      // first argument.
                      switch (index) {
                        case 3:
                          break lastCase3;
                        case 4:
                          break lastCase4;
                        case 5:
                          break lastCase5;
                        default:
                          break;
                      }
                    } catch (IllegalStateException e) {
                      try {
                        throw a(e);
                      } catch (IllegalStateException rethrown) {
                        tailError0 = rethrown;
                        break lastFail0;
                      }
                    }
                    try {
                      try {
                        formatArgs[2] = a(-1533912210 - -(char) -17698, -1533781140 + -(char) -4579, (int) key);
                        if (flags == null) {
                          break lastCase3;
                        }
                        break lastDone;
                      } catch (IllegalStateException e) {
                        tailError0 = e;
                      }
                    } catch (IllegalStateException e) {
                      tailError3 = e;
                      break lastFail3;
                    }
                  }
                  try {
                    throw a(tailError0);
                  } catch (IllegalStateException e) {
                    tailError3 = e;
                    break lastFail3;
                  }
                }
                try {
                  try {
                    formatArgs[2] = a(-1533912210 - -(char) -17697, -1533781140 + -(char) -9060, (int) key);
                    if (flags == null) {
                      break lastCase4;
                    }
                    break lastDone;
                  } catch (IllegalStateException e) {
                    tailError3 = e;
                  }
                } catch (IllegalStateException e) {
                  tailError4 = e;
                  break lastFail4;
                }
              }
              try {
                throw a(tailError3);
              } catch (IllegalStateException e) {
                tailError4 = e;
                break lastFail4;
              }
            }
            try {
              try {
                formatArgs[2] = a(-1533912210 - -(char) -17692, -1533912210 - -(char) -11300, (int) key);
                if (flags == null) {
                  break lastCase5;
                }
                break lastDone;
              } catch (IllegalStateException e) {
                tailError4 = e;
              }
            } catch (IllegalStateException e) {
              tailError5 = e;
              throw a(tailError5);
            }
          }
          try {
            throw a(tailError4);
          } catch (IllegalStateException e) {
            tailError5 = e;
            throw a(tailError5);
          }
        }
        try {
          formatArgs[2] = a(-1533912210 - -(char) -17691, 1533912210 - (char) -13967, (int) key);
          break lastDone;
        } catch (IllegalStateException e) {
          tailError5 = e;
        }
        throw a(tailError5);
      }
      // String.format fills the three placeholders; an argument left null would print as "null".
      String message = String.format(format, formatArgs);
      // The method never returns normally: every path ends either in this throw or in a rethrow
      // through a().
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns its argument unchanged, so every throw a(e) rethrows the same exception object with
   * its original stack trace.
   */
  private static Throwable a(Throwable thrown) {
    return thrown;
  }

  // Decodes and caches the string at the slot selected by the arguments.
  private static String a(int slotKey, int seedKey, int key) {
    // The slot is the low 16 bits of slotKey ^ key ^ 0xffffedcb, so the same pair of ints can
    // select a different slot under a different key. The result has to fall below 18 for the
    // lookups in a and b to succeed.
    int slot = (slotKey ^ key ^ 0xffffedcb) & 0xffff;
    // Each slot is decoded only once; later calls return the cached interned string from b.
    if (b[slot] == null) {
      char[] chars = a[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char picks a shift from a fixed 256-case table. It is
      // read before any char is changed.
      switch (chars[0] & 0xff) {
        case 0: shift = 149; break;
        case 1: shift = 94; break;
        case 2: shift = 34; break;
        case 3: shift = 252; break;
        case 4: shift = 164; break;
        case 5: shift = 171; break;
        case 6: shift = 175; break;
        case 7: shift = 133; break;
        case 8: shift = 195; break;
        case 9: shift = 71; break;
        case 10: shift = 167; break;
        case 11: shift = 9; break;
        case 12: shift = 176; break;
        case 13: shift = 74; break;
        case 14: shift = 109; break;
        case 15: shift = 92; break;
        case 16: shift = 96; break;
        case 17: shift = 145; break;
        case 18: shift = 227; break;
        case 19: shift = 130; break;
        case 20: shift = 39; break;
        case 21: shift = 103; break;
        case 22: shift = 67; break;
        case 23: shift = 188; break;
        case 24: shift = 19; break;
        case 25: shift = 91; break;
        case 26: shift = 50; break;
        case 27: shift = 180; break;
        case 28: shift = 136; break;
        case 29: shift = 237; break;
        case 30: shift = 182; break;
        case 31: shift = 89; break;
        case 32: shift = 146; break;
        case 33: shift = 23; break;
        case 34: shift = 56; break;
        case 35: shift = 90; break;
        case 36: shift = 206; break;
        case 37: shift = 132; break;
        case 38: shift = 68; break;
        case 39: shift = 165; break;
        case 40: shift = 66; break;
        case 41: shift = 85; break;
        case 42: shift = 204; break;
        case 43: shift = 186; break;
        case 44: shift = 231; break;
        case 45: shift = 125; break;
        case 46: shift = 58; break;
        case 47: shift = 205; break;
        case 48: shift = 87; break;
        case 49: shift = 166; break;
        case 50: shift = 16; break;
        case 51: shift = 7; break;
        case 52: shift = 253; break;
        case 53: shift = 248; break;
        case 54: shift = 59; break;
        case 55: shift = 81; break;
        case 56: shift = 153; break;
        case 57: shift = 242; break;
        case 58: shift = 203; break;
        case 59: shift = 139; break;
        case 60: shift = 32; break;
        case 61: shift = 48; break;
        case 62: shift = 31; break;
        case 63: shift = 6; break;
        case 64: shift = 135; break;
        case 65: shift = 121; break;
        case 66: shift = 37; break;
        case 67: shift = 238; break;
        case 68: shift = 63; break;
        case 69: shift = 163; break;
        case 70: shift = 191; break;
        case 71: shift = 155; break;
        case 72: shift = 126; break;
        case 73: shift = 3; break;
        case 74: shift = 235; break;
        case 75: shift = 35; break;
        case 76: shift = 140; break;
        case 77: shift = 43; break;
        case 78: shift = 15; break;
        case 79: shift = 209; break;
        case 80: shift = 110; break;
        case 81: shift = 22; break;
        case 82: shift = 117; break;
        case 83: shift = 12; break;
        case 84: shift = 111; break;
        case 85: shift = 201; break;
        case 86: shift = 144; break;
        case 87: shift = 142; break;
        case 88: shift = 77; break;
        case 89: shift = 113; break;
        case 90: shift = 216; break;
        case 91: shift = 228; break;
        case 92: shift = 221; break;
        case 93: shift = 250; break;
        case 94: shift = 178; break;
        case 95: shift = 49; break;
        case 96: shift = 52; break;
        case 97: shift = 154; break;
        case 98: shift = 152; break;
        case 99: shift = 137; break;
        case 100: shift = 219; break;
        case 101: shift = 45; break;
        case 102: shift = 211; break;
        case 103: shift = 79; break;
        case 104: shift = 249; break;
        case 105: shift = 233; break;
        case 106: shift = 75; break;
        case 107: shift = 38; break;
        case 108: shift = 161; break;
        case 109: shift = 28; break;
        case 110: shift = 36; break;
        case 111: shift = 84; break;
        case 112: shift = 151; break;
        case 113: shift = 54; break;
        case 114: shift = 214; break;
        case 115: shift = 160; break;
        case 116: shift = 202; break;
        case 117: shift = 82; break;
        case 118: shift = 168; break;
        case 119: shift = 156; break;
        case 120: shift = 98; break;
        case 121: shift = 8; break;
        case 122: shift = 187; break;
        case 123: shift = 18; break;
        case 124: shift = 41; break;
        case 125: shift = 218; break;
        case 126: shift = 17; break;
        case 127: shift = 177; break;
        case 128: shift = 101; break;
        case 129: shift = 51; break;
        case 130: shift = 131; break;
        case 131: shift = 104; break;
        case 132: shift = 4; break;
        case 133: shift = 158; break;
        case 134: shift = 208; break;
        case 135: shift = 64; break;
        case 136: shift = 122; break;
        case 137: shift = 61; break;
        case 138: shift = 181; break;
        case 139: shift = 226; break;
        case 140: shift = 197; break;
        case 141: shift = 244; break;
        case 142: shift = 14; break;
        case 143: shift = 143; break;
        case 144: shift = 243; break;
        case 145: shift = 210; break;
        case 146: shift = 129; break;
        case 147: shift = 29; break;
        case 148: shift = 193; break;
        case 149: shift = 251; break;
        case 150: shift = 2; break;
        case 151: shift = 46; break;
        case 152: shift = 93; break;
        case 153: shift = 24; break;
        case 154: shift = 148; break;
        case 155: shift = 239; break;
        case 156: shift = 241; break;
        case 157: shift = 147; break;
        case 158: shift = 0; break;
        case 159: shift = 86; break;
        case 160: shift = 55; break;
        case 161: shift = 246; break;
        case 162: shift = 53; break;
        case 163: shift = 198; break;
        case 164: shift = 190; break;
        case 165: shift = 42; break;
        case 166: shift = 44; break;
        case 167: shift = 88; break;
        case 168: shift = 99; break;
        case 169: shift = 108; break;
        case 170: shift = 114; break;
        case 171: shift = 159; break;
        case 172: shift = 189; break;
        case 173: shift = 247; break;
        case 174: shift = 134; break;
        case 175: shift = 57; break;
        case 176: shift = 11; break;
        case 177: shift = 217; break;
        case 178: shift = 127; break;
        case 179: shift = 222; break;
        case 180: shift = 1; break;
        case 181: shift = 150; break;
        case 182: shift = 26; break;
        case 183: shift = 213; break;
        case 184: shift = 230; break;
        case 185: shift = 224; break;
        case 186: shift = 105; break;
        case 187: shift = 10; break;
        case 188: shift = 232; break;
        case 189: shift = 72; break;
        case 190: shift = 196; break;
        case 191: shift = 62; break;
        case 192: shift = 220; break;
        case 193: shift = 124; break;
        case 194: shift = 183; break;
        case 195: shift = 33; break;
        case 196: shift = 185; break;
        case 197: shift = 194; break;
        case 198: shift = 120; break;
        case 199: shift = 141; break;
        case 200: shift = 69; break;
        case 201: shift = 107; break;
        case 202: shift = 80; break;
        case 203: shift = 118; break;
        case 204: shift = 179; break;
        case 205: shift = 236; break;
        case 206: shift = 199; break;
        case 207: shift = 30; break;
        case 208: shift = 106; break;
        case 209: shift = 76; break;
        case 210: shift = 128; break;
        case 211: shift = 25; break;
        case 212: shift = 78; break;
        case 213: shift = 157; break;
        case 214: shift = 60; break;
        case 215: shift = 47; break;
        case 216: shift = 192; break;
        case 217: shift = 174; break;
        case 218: shift = 229; break;
        case 219: shift = 162; break;
        case 220: shift = 169; break;
        case 221: shift = 40; break;
        case 222: shift = 70; break;
        case 223: shift = 112; break;
        case 224: shift = 170; break;
        case 225: shift = 207; break;
        case 226: shift = 21; break;
        case 227: shift = 138; break;
        case 228: shift = 255; break;
        case 229: shift = 234; break;
        case 230: shift = 73; break;
        case 231: shift = 123; break;
        case 232: shift = 225; break;
        case 233: shift = 116; break;
        case 234: shift = 83; break;
        case 235: shift = 100; break;
        case 236: shift = 245; break;
        case 237: shift = 119; break;
        case 238: shift = 184; break;
        case 239: shift = 27; break;
        case 240: shift = 172; break;
        case 241: shift = 13; break;
        case 242: shift = 20; break;
        case 243: shift = 115; break;
        case 244: shift = 65; break;
        case 245: shift = 200; break;
        case 246: shift = 240; break;
        case 247: shift = 223; break;
        case 248: shift = 254; break;
        case 249: shift = 102; break;
        case 250: shift = 95; break;
        case 251: shift = 173; break;
        case 252: shift = 97; break;
        case 253: shift = 5; break;
        case 254: shift = 212; break;
        default: shift = 215; break;
      }
      // seed mixes seedKey with key. Its low byte and its next byte, each reduced by the shift and
      // wrapped into 0 to 255, start the keys for even and odd positions. For example, a byte of
      // 10 with a shift of 30 gives -20, which wraps to 236.
      int seed = seedKey ^ key;
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys. After each char, its key is rotated
      // right by 3 within a byte and XORed with the decoded char, so each key depends on every
      // earlier decoded char of the same parity. For example, a key of 11 rotates to 97 before
      // that XOR.
      for (int index = 0; index < chars.length; index++) {
        char current = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interning makes equal decoded texts share a single String instance, and the cached value
      // is what every later call returns.
      b[slot] = new String(chars).intern();
    }
    return b[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so a checked exception passes through at runtime
    // without being wrapped. The declared RuntimeException return type lets callers write throw
    // sneakyThrow(x), although the method itself never returns.
    throw (T) thrown;
  }
}
