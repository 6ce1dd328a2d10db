package com.intellij.ide.ai.terms;

import com.intellij.icons.AllIcons;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.consent.AiTermsFlags;
import com.intellij.ide.consent.CardType;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.ai.dialog.NamedEntry;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TreeNodeEditor
    extends AiTermsBase implements TermsOptionHandler {
  private @NotNull static final BannerListener<@NotNull Boolean> enabledFlag;
  private @NotNull static final BannerListener<@NotNull Boolean> visibleFlag;

  private @Nullable TermsEntry current;

  TreeNodeEditor(@NotNull AiTermsAction aiTermsAction, @NotNull char keyHigh, @NotNull int keyMiddle,
                 @NotNull ActionEvent2 actionEvent2,
                 @NotNull PluginRegistry pluginRegistry,
                 @NotNull AiTermsFlags aiTermsFlags, char keyLow,
                 @NotNull AiTermsContext aiTermsContext) {
    super(
      aiTermsAction,
      actionEvent2,
      pluginRegistry,
      ((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x22a61b8b323L,
      aiTermsFlags,
      aiTermsContext
    );
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long initKey = key ^ 0x1091290da0d7L;
    try {
      Object[] args = ReflectionHelper.args(initKey);
      Method method = ReflectionHelper.method(-5648727880704110193L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void initComponents(long key) {
    try {
      long setterKey = key ^ 0x605e50dac3c9L;
      int setterHigh = (int) (setterKey >>> 48);
      int setterMiddle = (int) (setterKey << 16 >>> 32);
      int setterLow = (int) (setterKey << 48 >>> 48);
      long listKey = key ^ 0x5de1492c3afaL;
      long messageKey = key ^ 0x1b47732be09aL;
      int messageHigh = (int) (messageKey >>> 48);
      int messageMiddle = (int) (messageKey << 16 >>> 32);
      int messageLow = (int) (messageKey << 48 >>> 48);
      long linkKey = key ^ 0x26d0816ec18cL;
      long conditionKey = key ^ 0x2c9ea5b42ee1L;
      long ruleKey = key ^ 0x29ed2f4d08bL;
      int ruleHigh = (int) (ruleKey >>> 48);
      int ruleMiddle = (int) (ruleKey << 16 >>> 32);
      int ruleLow = (int) (ruleKey << 48 >>> 48);
      long viewKey = key ^ 0x21ffe9b6a6ebL;
      int viewHigh = (int) (viewKey >>> 48);
      int viewMiddle = (int) (viewKey << 16 >>> 32);
      int viewLow = (int) (viewKey << 48 >>> 48);
      long pairKey = key ^ 0x262e0eb1a20aL;
      Object[] args = ReflectionHelper.args((char) setterHigh, ReflectionHelper.field(1702574803633584265L, key).get(null),
        setterMiddle, (char) setterLow, Boolean.valueOf(false));
      Method method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((char) setterHigh, ReflectionHelper.field(1247155408784607334L, key).get(null),
        setterMiddle, (char) setterLow, Boolean.valueOf(false));
      method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((char) setterHigh, ReflectionHelper.field(1247127012201864964L, key).get(null),
        setterMiddle, (char) setterLow, Boolean.valueOf(false));
      method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      char defaultHigh = (char) setterHigh;
      Object defaultFlag = ReflectionHelper.field(1703358441196300507L, key).get(null);
      args = ReflectionHelper.noArgs();
      method = ReflectionHelper.method(1511278700153018194L, key);
      Object defaultValue;
      try {
        defaultValue = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(defaultHigh, defaultFlag, setterMiddle, (char) setterLow, defaultValue);
      method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object source = ReflectionHelper.field(1729362475870914071L, key).get(this);
      args = ReflectionHelper.args(listKey);
      method = ReflectionHelper.method(1245890658876781821L, key);
      Object items;
      try {
        items = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(items);
      method = ReflectionHelper.method(1716241377076761280L, key);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((Function<NamedEntry, String>) NamedEntry::getName);
      method = ReflectionHelper.method(1716154520579896875L, key);
      Object names;
      try {
        names = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args("");
      method = ReflectionHelper.method(1697926998773861138L, key);
      Object joined;
      try {
        joined = method.invoke(names, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String joinedNames = (String) joined;
      BannerListener linkFlag = (BannerListener) ReflectionHelper.field(1704135965292069462L, key).get(null);
      args = ReflectionHelper.args((char) messageHigh, messageMiddle, (char) messageLow,
        decodeString(764269170 - (char) -13645, -764269170 - -(char) -23334, (int) key), new Object[0]);
      method = ReflectionHelper.method(1499514365097741419L, key);
      String linkText;
      try {
        linkText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((char) setterHigh, linkFlag, setterMiddle, (char) setterLow,
        new ExternalLink(linkText, AllIcons.Ide.External_link_arrow, linkKey, joinedNames));
      method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      char optionsHigh = (char) setterHigh;
      Object optionsFlag = ReflectionHelper.field(1703258365487877173L, key).get(null);
      args = ReflectionHelper.args(ReflectionHelper.field(1606895938152467508L, key).get(null),
        ReflectionHelper.field(1606846718316233837L, key).get(null),
        ReflectionHelper.field(1607051213529543552L, key).get(null),
        ReflectionHelper.field(1606954168393795872L, key).get(null));
      method = ReflectionHelper.method(1623287718113069601L, key);
      Object options;
      try {
        options = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(optionsHigh, optionsFlag, setterMiddle, (char) setterLow, options);
      method = ReflectionHelper.method(1693248219541001416L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(ReflectionHelper.field(1702528427703375642L, key).get(null),
        ReflectionHelper.field(1703358441196300507L, key).get(null), conditionKey,
        (Function<Set, Boolean>) set -> {
          try {
            long lambdaKey = 107063905119345L;
            AiTermsAction[] actions = BannerListener.getActions();
            boolean result;
            try {
              Object[] emptyArgs = ReflectionHelper.noArgs();
              Method emptyMethod = ReflectionHelper.method(7907740363572542557L, lambdaKey);
              try {
                result = (Boolean) emptyMethod.invoke(set, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (actions != null) {
                result = !result;
              }
            } catch (IllegalArgumentException e) {
              throw passException(e);
            }
            return result;
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      method = ReflectionHelper.method(1701417347106094955L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(ReflectionHelper.field(1702574803633584265L, key).get(null),
        ReflectionHelper.field(1695778935733131136L, key).get(null),
        (char) ruleHigh, ReflectionHelper.field(1703358441196300507L, key).get(null), ruleMiddle,
        (BiFunction<CardHolder, Set, Boolean>) (holder, set) -> {
          try {
            long lambdaKey = 135962838132998L;
            long typeKey = lambdaKey ^ 0x2665814717eL;
            long cardKey = lambdaKey ^ 0x3b577b88a4fbL;
            AiTermsAction[] actions = BannerListener.getActions();
            boolean result;
            done:
            {
              notMatched:
              {
                Object value;
                try {
                  value = holder;
                  if (actions != null) {
                    if (value == null) {
                      break notMatched;
                    }
                    value = holder;
                  }
                } catch (IllegalArgumentException e) {
                  throw passException(e);
                }
                typeChecked:
                {
                  IllegalArgumentException failure;
                  try {
                    if (actions == null) {
                      break typeChecked;
                    }
                    Object[] typeArgs = ReflectionHelper.args(typeKey);
                    Method typeMethod = ReflectionHelper.method(7759957105992122941L, lambdaKey);
                    Object target = value;
                    boolean matches;
                    try {
                      matches = (Boolean) typeMethod.invoke(target, typeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (matches) {
                      break notMatched;
                    }
                  } catch (IllegalArgumentException e) {
                    try {
                      throw passException(e);
                    } catch (IllegalArgumentException inner) {
                      failure = inner;
                      throw passException(failure);
                    }
                  }
                  try {
                    Object[] cardArgs = ReflectionHelper.args(cardKey);
                    Method cardMethod = ReflectionHelper.method(7760430763320906418L, lambdaKey);
                    try {
                      value = cardMethod.invoke(holder, cardArgs);
                      break typeChecked;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (IllegalArgumentException e) {
                    failure = e;
                  }
                  throw passException(failure);
                }
                IllegalArgumentException failure;
                try {
                  if (value != (CardType) ReflectionHelper.field(7746741053658437677L, lambdaKey).get(null)) {
                    break notMatched;
                  }
                  Object[] emptyArgs = ReflectionHelper.noArgs();
                  Method emptyMethod = ReflectionHelper.method(7551117110427089194L, lambdaKey);
                  try {
                    result = (Boolean) emptyMethod.invoke(set, emptyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (actions == null) {
                    break done;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw passException(e);
                  } catch (IllegalArgumentException inner) {
                    failure = inner;
                    throw passException(failure);
                  }
                }
                try {
                  if (result) {
                    break notMatched;
                  }
                  result = true;
                  break done;
                } catch (IllegalArgumentException e) {
                  failure = e;
                }
                throw passException(failure);
              }
              result = false;
            }
            return result;
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, (char) ruleLow);
      method = ReflectionHelper.method(1698573436733078025L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args((char) viewHigh, viewMiddle, ReflectionHelper.field(1695198805855022929L, key).get(null),
        (Consumer<TermsView>) view -> {
          try {
            long lambdaKey = 67943649775768L;
            long listenerKey = lambdaKey ^ 0x41429927a339L;
            int listenerHigh = (int) (listenerKey >>> 48);
            int listenerMiddle = (int) (listenerKey << 16 >>> 32);
            int listenerLow = (int) (listenerKey << 48 >>> 48);
            AiTermsAction[] actions = BannerListener.getActions();
            TermsView target;
            try {
              target = view;
              if (actions != null) {
                if (target == null) {
                  return;
                }
                target = view;
              }
            } catch (IllegalArgumentException e) {
              throw passException(e);
            }
            Object[] listenerArgs = ReflectionHelper.args((char) listenerHigh, listenerMiddle,
              ReflectionHelper.field(1323774260043619303L, lambdaKey).get(null),
              (Consumer<TermsEntry>) entry -> {
                try {
                  long entryKey = 2082562644000L;
                  long handlerKey = entryKey ^ 0x1d9ae55f32f4L;
                  long plainKey = entryKey ^ 0x22ef14b982dfL;
                  int plainHigh = (int) (plainKey >>> 48);
                  int plainMiddle = (int) (plainKey << 16 >>> 32);
                  int plainLow = (int) (plainKey << 48 >>> 48);
                  AiTermsAction[] entryActions = BannerListener.getActions();
                  stored:
                  {
                    IllegalArgumentException failure;
                    plain:
                    {
                      handled:
                      {
                        IllegalArgumentException handlerFailure;
                        try {
                          if (entryActions == null) {
                            break handled;
                          }
                          if (!(entry instanceof TermsOptionHandler)) {
                            break plain;
                          }
                        } catch (IllegalArgumentException e) {
                          try {
                            throw passException(e);
                          } catch (IllegalArgumentException inner) {
                            handlerFailure = inner;
                            throw passException(handlerFailure);
                          }
                        }
                        try {
                          Object[] handlerArgs = ReflectionHelper.args(handlerKey);
                          Method handlerMethod = ReflectionHelper.method(2028632256741783783L, entryKey);
                          try {
                            handlerMethod.invoke(this, handlerArgs);
                            break handled;
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        } catch (IllegalArgumentException e) {
                          handlerFailure = e;
                        }
                        throw passException(handlerFailure);
                      }
                      try {
                        if (entryActions != null) {
                          break stored;
                        }
                      } catch (IllegalArgumentException e) {
                        failure = e;
                        throw passException(failure);
                      }
                    }
                    try {
                      Object[] plainArgs = ReflectionHelper.args((char) plainHigh, plainMiddle, (char) plainLow);
                      Method plainMethod = ReflectionHelper.method(2028670799017202402L, entryKey);
                      try {
                        plainMethod.invoke(this, plainArgs);
                        break stored;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (IllegalArgumentException e) {
                      failure = e;
                    }
                    throw passException(failure);
                  }
                  ReflectionHelper.field(2028056963141828301L, entryKey).set(this, entry);
                } catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              }, (char) listenerLow);
            Method listenerMethod = ReflectionHelper.method(1311705212333956831L, lambdaKey);
            TermsView receiver = target;
            try {
              listenerMethod.invoke(receiver, listenerArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, (char) viewLow);
      method = ReflectionHelper.method(1713077652099985432L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionHelper.args(ReflectionHelper.field(1702574803633584265L, key).get(null),
        ReflectionHelper.field(1247155408784607334L, key).get(null), pairKey,
        (Consumer<Pair>) pair -> {
          try {
            long lambdaKey = 41552214766333L;
            long checkKey = lambdaKey ^ 0x71981c7b5abbL;
            long refreshKey = lambdaKey ^ 0x5d48142ec6ecL;
            int refreshHigh = (int) (refreshKey >>> 48);
            int refreshMiddle = (int) (refreshKey << 16 >>> 32);
            int refreshLow = (int) (refreshKey << 48 >>> 48);
            AiTermsAction[] actions = BannerListener.getActions();
            boolean flag;
            read:
            {
              IllegalArgumentException failure;
              try {
                flag = (Boolean) pair.getFirst();
                if (actions == null) {
                  break read;
                }
                if (!flag) {
                  return;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw passException(e);
                } catch (IllegalArgumentException inner) {
                  failure = inner;
                  throw passException(failure);
                }
              }
              try {
                flag = (Boolean) pair.getSecond();
                break read;
              } catch (IllegalArgumentException e) {
                failure = e;
              }
              throw passException(failure);
            }
            TreeNodeEditor editor;
            resolved:
            {
              checked:
              {
                IllegalArgumentException failure;
                IllegalArgumentException secondFailure;
                failed:
                {
                  try {
                    if (actions == null) {
                      break checked;
                    }
                    if (!flag) {
                      return;
                    }
                  } catch (IllegalArgumentException e) {
                    try {
                      throw passException(e);
                    } catch (IllegalArgumentException inner) {
                      failure = inner;
                      break failed;
                    }
                  }
                  try {
                    try {
                      editor = this;
                      if (actions == null) {
                        break resolved;
                      }
                    } catch (IllegalArgumentException e) {
                      failure = e;
                      break failed;
                    }
                    Object[] checkArgs = ReflectionHelper.args(ReflectionHelper.field(3961434654738430131L, lambdaKey).get(null),
                      checkKey);
                    Method checkMethod = ReflectionHelper.method(3489797998446544225L, lambdaKey);
                    TreeNodeEditor receiver = editor;
                    Object checkResult;
                    try {
                      checkResult = checkMethod.invoke(receiver, checkArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    flag = (Boolean) checkResult;
                    break checked;
                  } catch (IllegalArgumentException e) {
                    secondFailure = e;
                    throw passException(secondFailure);
                  }
                }
                try {
                  throw passException(failure);
                } catch (IllegalArgumentException e) {
                  secondFailure = e;
                }
                throw passException(secondFailure);
              }
              if (!flag) {
                return;
              }
              editor = this;
            }
            Object[] refreshArgs = ReflectionHelper.args((char) refreshHigh, refreshMiddle, (char) refreshLow);
            Method refreshMethod = ReflectionHelper.method(3961783450076904589L, lambdaKey);
            TreeNodeEditor receiver = editor;
            try {
              refreshMethod.invoke(receiver, refreshArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
      method = ReflectionHelper.method(1723034529010242001L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void updateState(long key) {
    try {
      long setterKey = key ^ 0x21567a60fc57L;
      int setterHigh = (int) (setterKey >>> 48);
      int setterMiddle = (int) (setterKey << 16 >>> 32);
      int setterLow = (int) (setterKey << 48 >>> 48);
      long lookupKey = key ^ 0x482cba4c4292L;
      long typeKey = key ^ 0x5c812c14e729L;
      AiTermsAction[] actions = BannerListener.getActions();
      boolean isSettings = ReflectionHelper.field(3373484789897907257L, key).get(this) instanceof Settings;
      AiTermsAction[] actionsCopy = actions;
      TreeNodeEditor editor = this;
      BannerListener flagKey = (BannerListener) ReflectionHelper.field(3373458220519268506L, key).get(null);
      if (actionsCopy != null) {
        Boolean enabled = true;
        BannerListener targetFlag = flagKey;
        try {
          Object[] args = ReflectionHelper.args((char) setterHigh, targetFlag, setterMiddle, (char) setterLow, enabled);
          Method method = ReflectionHelper.method(2945883300448168790L, key);
          TreeNodeEditor receiver = editor;
          try {
            method.invoke(receiver, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!isSettings) {
            char defaultHigh = (char) setterHigh;
            Object defaultFlag = ReflectionHelper.field(2899696326441768773L, key).get(null);
            Object[] defaultArgs = ReflectionHelper.noArgs();
            Method defaultMethod = ReflectionHelper.method(3127577250598627532L, key);
            Object defaultValue;
            try {
              defaultValue = defaultMethod.invoke(null, defaultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] setArgs = ReflectionHelper.args(defaultHigh, defaultFlag, setterMiddle, (char) setterLow, defaultValue);
            Method setMethod = ReflectionHelper.method(2945883300448168790L, key);
            try {
              setMethod.invoke(this, setArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw passException(e);
        }
        editor = this;
        flagKey = (BannerListener) ReflectionHelper.field(2888739191050250270L, key).get(null);
      }
      Object[] lookupArgs = ReflectionHelper.args(flagKey, lookupKey);
      Method lookupMethod = ReflectionHelper.method(2902422069443665224L, key);
      TreeNodeEditor lookupReceiver = editor;
      Object found;
      try {
        found = lookupMethod.invoke(lookupReceiver, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CardHolder holder = (CardHolder) found;
      boolean matches;
      done:
      {
        notMatched:
        {
          Object value;
          Object expected;
          IllegalArgumentException failure;
          compare:
          {
            typeRead:
            {
              IllegalArgumentException innerFailure;
              try {
                value = holder;
                expected = actionsCopy;
                if (key < 0L) {
                  break compare;
                }
                if (expected == null) {
                  break typeRead;
                }
                if (value == null) {
                  break notMatched;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw passException(e);
                } catch (IllegalArgumentException inner) {
                  innerFailure = inner;
                  throw passException(innerFailure);
                }
              }
              try {
                Object[] typeArgs = ReflectionHelper.args(typeKey);
                Method typeMethod = ReflectionHelper.method(2909590891077161312L, key);
                try {
                  value = typeMethod.invoke(holder, typeArgs);
                  break typeRead;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                innerFailure = e;
              }
              throw passException(innerFailure);
            }
            try {
              expected = ReflectionHelper.field(2905829083728534527L, key).get(null);
            } catch (IllegalArgumentException e) {
              failure = e;
              throw passException(failure);
            }
          }
          try {
            if (value == (CardType) expected) {
              matches = true;
              break done;
            }
            break notMatched;
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw passException(failure);
        }
        matches = false;
      }
      boolean result = matches;
      BannerListener visibleKey;
      boolean hidden;
      try {
        visibleKey = (BannerListener) ReflectionHelper.field(3373345880956106744L, key).get(null);
        hidden = result;
        if (actionsCopy != null) {
          hidden = !hidden;
        }
      } catch (IllegalArgumentException e) {
        throw passException(e);
      }
      Object[] stateArgs = ReflectionHelper.args((char) setterHigh, visibleKey, setterMiddle, (char) setterLow,
        Boolean.valueOf(hidden));
      Method stateMethod = ReflectionHelper.method(2945883300448168790L, key);
      try {
        stateMethod.invoke(this, stateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void applyOption(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long setterKey = key ^ 0x1e238b864c7cL;
      Object[] args = ReflectionHelper.args((char) (int) (setterKey >>> 48),
        ReflectionHelper.field(-6990764107845955407L, key).get(null),
        (int) (setterKey << 16 >>> 32), (char) (int) (setterKey << 48 >>> 48), Boolean.valueOf(false));
      Method method = ReflectionHelper.method(-7436887515282187395L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void addValue(@NotNull long key, @NotNull TermsOption option, boolean enabled) {
    try {
      long valuesKey = key ^ 0x5dd833dad455L;
      long setterKey = key ^ 0x34a2f3f66a90L;
      int setterHigh = (int) (setterKey >>> 48);
      int setterMiddle = (int) (setterKey << 16 >>> 32);
      int setterLow = (int) (setterKey << 48 >>> 48);
      AiTermsAction[] actions = BannerListener.getActions();
      Object[] args = ReflectionHelper.args(ReflectionHelper.field(-4685186693030510206L, key).get(null), valuesKey);
      Method method = ReflectionHelper.method(-4719653069038089329L, key);
      Object values;
      try {
        values = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet set = new HashSet<>((Collection) values);
      done:
      {
        IllegalArgumentException failure;
        removing:
        {
          IllegalArgumentException addFailure;
          failed:
          {
            try {
              if (actions == null) {
                break done;
              }
              if (!enabled) {
                break removing;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw passException(e);
              } catch (IllegalArgumentException inner) {
                addFailure = inner;
                break failed;
              }
            }
            try {
              try {
                Object[] addArgs = ReflectionHelper.args(option);
                Method addMethod = ReflectionHelper.method(-5181747875553884560L, key);
                try {
                  addMethod.invoke(set, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key >= 0L) {
                  if (actions == null) {
                    break removing;
                  }
                  break done;
                }
                return;
              } catch (IllegalArgumentException e) {
                addFailure = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw passException(failure);
            }
          }
          try {
            throw passException(addFailure);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw passException(failure);
          }
        }
        try {
          Object[] removeArgs = ReflectionHelper.args(option);
          Method removeMethod = ReflectionHelper.method(-5181738868781789415L, key);
          try {
            ((Boolean) removeMethod.invoke(set, removeArgs)).booleanValue();
            break done;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw passException(failure);
      }
      Object[] storeArgs = ReflectionHelper.args((char) setterHigh, ReflectionHelper.field(-4685186693030510206L, key).get(null),
        setterMiddle, (char) setterLow, set);
      Method storeMethod = ReflectionHelper.method(-4744836101554733679L, key);
      try {
        storeMethod.invoke(this, storeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void dispatchEvent(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long viewKey = key ^ 0x7e5a39b29bd4L;
      long refreshKey = key ^ 0x74c20b939c6eL;
      int refreshHigh = (int) (refreshKey >>> 48);
      int refreshMiddle = (int) (refreshKey << 16 >>> 32);
      int refreshLow = (int) (refreshKey << 48 >>> 48);
      AiTermsAction[] actions = BannerListener.getActions();
      Object[] args = ReflectionHelper.args(viewKey, this);
      Method method = ReflectionHelper.method(-1146405618429306958L, key);
      TermsView view;
      AiTermsAction[] actionsCopy;
      try {
        view = (TermsView) method.invoke(null, args);
        actionsCopy = actions;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      TermsView target;
      Object[] refreshArgs;
      resolved:
      {
        try {
          target = view;
          refreshArgs = actionsCopy;
          if (keyHigh < '\0') {
            break resolved;
          }
          if (refreshArgs != null) {
            if (target == null) {
              return;
            }
            target = view;
          }
        } catch (IllegalArgumentException e) {
          throw passException(e);
        }
        refreshArgs = ReflectionHelper.args((char) refreshHigh, refreshMiddle, (char) refreshLow);
      }
      Method refreshMethod = ReflectionHelper.method(-1146226963986457412L, key);
      TermsView receiver = target;
      Object[] invokeArgs = refreshArgs;
      try {
        refreshMethod.invoke(receiver, invokeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Returns the given exception unchanged.
  private static IllegalArgumentException passException(IllegalArgumentException e) {
    return e;
  }

  // Decodes an entry of the string table and caches the result.
  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0x12f5) & 0xffff;
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 48; break;
        case 1: offset = 224; break;
        case 2: offset = 203; break;
        case 3: offset = 82; break;
        case 4: offset = 69; break;
        case 5: offset = 6; break;
        case 6: offset = 11; break;
        case 7: offset = 87; break;
        case 8: offset = 61; break;
        case 9: offset = 128; break;
        case 10: offset = 63; break;
        case 11: offset = 114; break;
        case 12: offset = 118; break;
        case 13: offset = 209; break;
        case 14: offset = 173; break;
        case 15: offset = 137; break;
        case 16: offset = 167; break;
        case 17: offset = 208; break;
        case 18: offset = 241; break;
        case 19: offset = 102; break;
        case 20: offset = 182; break;
        case 21: offset = 157; break;
        case 22: offset = 15; break;
        case 23: offset = 117; break;
        case 24: offset = 123; break;
        case 25: offset = 199; break;
        case 26: offset = 108; break;
        case 27: offset = 141; break;
        case 28: offset = 107; break;
        case 29: offset = 130; break;
        case 30: offset = 35; break;
        case 31: offset = 226; break;
        case 32: offset = 159; break;
        case 33: offset = 253; break;
        case 34: offset = 131; break;
        case 35: offset = 193; break;
        case 36: offset = 7; break;
        case 37: offset = 204; break;
        case 38: offset = 98; break;
        case 39: offset = 249; break;
        case 40: offset = 12; break;
        case 41: offset = 154; break;
        case 42: offset = 57; break;
        case 43: offset = 183; break;
        case 44: offset = 49; break;
        case 45: offset = 112; break;
        case 46: offset = 132; break;
        case 47: offset = 75; break;
        case 48: offset = 235; break;
        case 49: offset = 111; break;
        case 50: offset = 30; break;
        case 51: offset = 146; break;
        case 52: offset = 251; break;
        case 53: offset = 190; break;
        case 54: offset = 91; break;
        case 55: offset = 175; break;
        case 56: offset = 174; break;
        case 57: offset = 47; break;
        case 58: offset = 121; break;
        case 59: offset = 9; break;
        case 60: offset = 191; break;
        case 61: offset = 3; break;
        case 62: offset = 240; break;
        case 63: offset = 14; break;
        case 64: offset = 223; break;
        case 65: offset = 109; break;
        case 66: offset = 101; break;
        case 67: offset = 5; break;
        case 68: offset = 162; break;
        case 69: offset = 161; break;
        case 70: offset = 99; break;
        case 71: offset = 45; break;
        case 72: offset = 79; break;
        case 73: offset = 194; break;
        case 74: offset = 100; break;
        case 75: offset = 37; break;
        case 76: offset = 80; break;
        case 77: offset = 71; break;
        case 78: offset = 219; break;
        case 79: offset = 42; break;
        case 80: offset = 19; break;
        case 81: offset = 110; break;
        case 82: offset = 126; break;
        case 83: offset = 24; break;
        case 84: offset = 171; break;
        case 85: offset = 92; break;
        case 86: offset = 222; break;
        case 87: offset = 41; break;
        case 88: offset = 124; break;
        case 89: offset = 148; break;
        case 90: offset = 172; break;
        case 91: offset = 176; break;
        case 92: offset = 225; break;
        case 93: offset = 10; break;
        case 94: offset = 247; break;
        case 95: offset = 95; break;
        case 96: offset = 147; break;
        case 97: offset = 70; break;
        case 98: offset = 229; break;
        case 99: offset = 213; break;
        case 100: offset = 125; break;
        case 101: offset = 94; break;
        case 102: offset = 90; break;
        case 103: offset = 8; break;
        case 104: offset = 252; break;
        case 105: offset = 86; break;
        case 106: offset = 76; break;
        case 107: offset = 250; break;
        case 108: offset = 33; break;
        case 109: offset = 181; break;
        case 110: offset = 144; break;
        case 111: offset = 50; break;
        case 112: offset = 53; break;
        case 113: offset = 66; break;
        case 114: offset = 4; break;
        case 115: offset = 211; break;
        case 116: offset = 20; break;
        case 117: offset = 166; break;
        case 118: offset = 64; break;
        case 119: offset = 248; break;
        case 120: offset = 2; break;
        case 121: offset = 206; break;
        case 122: offset = 177; break;
        case 123: offset = 122; break;
        case 124: offset = 29; break;
        case 125: offset = 74; break;
        case 126: offset = 202; break;
        case 127: offset = 28; break;
        case 128: offset = 220; break;
        case 129: offset = 89; break;
        case 130: offset = 207; break;
        case 131: offset = 78; break;
        case 132: offset = 150; break;
        case 133: offset = 127; break;
        case 134: offset = 151; break;
        case 135: offset = 189; break;
        case 136: offset = 51; break;
        case 137: offset = 105; break;
        case 138: offset = 27; break;
        case 139: offset = 16; break;
        case 140: offset = 104; break;
        case 141: offset = 40; break;
        case 142: offset = 165; break;
        case 143: offset = 58; break;
        case 144: offset = 54; break;
        case 145: offset = 56; break;
        case 146: offset = 106; break;
        case 147: offset = 134; break;
        case 148: offset = 60; break;
        case 149: offset = 233; break;
        case 150: offset = 23; break;
        case 151: offset = 88; break;
        case 152: offset = 139; break;
        case 153: offset = 180; break;
        case 154: offset = 156; break;
        case 155: offset = 255; break;
        case 156: offset = 68; break;
        case 157: offset = 246; break;
        case 158: offset = 83; break;
        case 159: offset = 39; break;
        case 160: offset = 59; break;
        case 161: offset = 152; break;
        case 162: offset = 116; break;
        case 163: offset = 195; break;
        case 164: offset = 73; break;
        case 165: offset = 169; break;
        case 166: offset = 46; break;
        case 167: offset = 13; break;
        case 168: offset = 234; break;
        case 169: offset = 205; break;
        case 170: offset = 239; break;
        case 171: offset = 67; break;
        case 172: offset = 245; break;
        case 173: offset = 227; break;
        case 174: offset = 120; break;
        case 175: offset = 143; break;
        case 176: offset = 135; break;
        case 177: offset = 212; break;
        case 178: offset = 185; break;
        case 179: offset = 81; break;
        case 180: offset = 129; break;
        case 181: offset = 97; break;
        case 182: offset = 237; break;
        case 183: offset = 142; break;
        case 184: offset = 18; break;
        case 185: offset = 72; break;
        case 186: offset = 153; break;
        case 187: offset = 232; break;
        case 188: offset = 133; break;
        case 189: offset = 36; break;
        case 190: offset = 196; break;
        case 191: offset = 221; break;
        case 192: offset = 25; break;
        case 193: offset = 138; break;
        case 194: offset = 160; break;
        case 195: offset = 84; break;
        case 196: offset = 244; break;
        case 197: offset = 197; break;
        case 198: offset = 85; break;
        case 199: offset = 198; break;
        case 200: offset = 184; break;
        case 201: offset = 52; break;
        case 202: offset = 22; break;
        case 203: offset = 77; break;
        case 204: offset = 186; break;
        case 205: offset = 0; break;
        case 206: offset = 62; break;
        case 207: offset = 187; break;
        case 208: offset = 228; break;
        case 209: offset = 179; break;
        case 210: offset = 145; break;
        case 211: offset = 113; break;
        case 212: offset = 210; break;
        case 213: offset = 119; break;
        case 214: offset = 215; break;
        case 215: offset = 178; break;
        case 216: offset = 34; break;
        case 217: offset = 1; break;
        case 218: offset = 155; break;
        case 219: offset = 136; break;
        case 220: offset = 103; break;
        case 221: offset = 140; break;
        case 222: offset = 17; break;
        case 223: offset = 55; break;
        case 224: offset = 149; break;
        case 225: offset = 164; break;
        case 226: offset = 236; break;
        case 227: offset = 214; break;
        case 228: offset = 115; break;
        case 229: offset = 230; break;
        case 230: offset = 216; break;
        case 231: offset = 242; break;
        case 232: offset = 26; break;
        case 233: offset = 65; break;
        case 234: offset = 170; break;
        case 235: offset = 217; break;
        case 236: offset = 31; break;
        case 237: offset = 201; break;
        case 238: offset = 93; break;
        case 239: offset = 188; break;
        case 240: offset = 192; break;
        case 241: offset = 44; break;
        case 242: offset = 21; break;
        case 243: offset = 254; break;
        case 244: offset = 243; break;
        case 245: offset = 163; break;
        case 246: offset = 238; break;
        case 247: offset = 218; break;
        case 248: offset = 231; break;
        case 249: offset = 32; break;
        case 250: offset = 38; break;
        case 251: offset = 168; break;
        case 252: offset = 96; break;
        case 253: offset = 43; break;
        case 254: offset = 200; break;
        default: offset = 158; break;
      }
      int base = offset;
      int mixed;
      int evenMask = ((mixed = seed ^ key) & 0xff) - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
        }
      }
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] stringCache;
  private static final String[] stringTable;

  // Builds the string table from the encoded chunks.
  static {
    String[] decoded = new String[11];
    int count = 0;
    String source = "";
    int sourceLength = ""
      .length();
    char chunkLength = '\u0019';
    int position = -1;
    chunks:
    while (true) {
      int salt = 1;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSalt = salt;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int saltCopy = currentSalt;
            limit = limitCopy;
            if (limitCopy <= pos) {
              String value = new String(buffer).intern();
              int limitValue = limit;
              switch (mode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    break;
                  }
                  stringTable = decoded;
                  stringCache = new String[11];
                  enabledFlag = new BannerListener<>();
                  visibleFlag = new BannerListener<>();
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue chunks;
                  }
                  source = "";
                  sourceLength = ""
                    .length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              salt = 98;
              position++;
              chunk = source.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorSalt = currentSalt;
          char[] target = buffer;
          int targetPos = pos;
          while (true) {
            char[] out = target;
            int outPos = targetPos;
            int outSalt = xorSalt;
            char original = target[targetPos];
            int mask;
            switch (pos % 7) {
              case 0:
                mask = 65;
                break;
              case 1:
                mask = 41;
                break;
              case 2:
                mask = 27;
                break;
              case 3:
                mask = 22;
                break;
              case 4:
                mask = 101;
                break;
              case 5:
                mask = 74;
                break;
              default:
                mask = 29;
                break;
            }
            out[outPos] = (char) (original ^ (outSalt ^ mask));
            pos++;
            if (currentSalt != 0) {
              decoding = 1;
              break;
            }
            xorSalt = currentSalt;
            target = buffer;
            targetPos = currentSalt;
          }
        }
      }
    }
  }

}
