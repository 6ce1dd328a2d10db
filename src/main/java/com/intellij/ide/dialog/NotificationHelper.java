package com.intellij.ide.dialog;

import com.intellij.ai.terms.AiTermsResult;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.assets.NotificationActionItem;
import com.intellij.ide.dialog.NotificationConfig;
import com.intellij.ide.assets.NotificationGroupInfo;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import com.jetbrains.common.beans.ResultHolder;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class NotificationHelper {
  public static void applyFocusTraversalKeys(char keyHigh, int keyMiddle, JTextArea area, char keyLow) {
    try {
      // The three key parts are packed back into one 48-bit key.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      Object[] forwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(
          decodeString(-1588830540 - -(char) -31931, -1588830540 - -26317, (int) key)));
      Method forwardMethod = ReflectionHelper.resolveMethod(3441048236385699427L, key);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
      Object[] backwardArgs = ReflectionHelper.args(KeyStroke.getKeyStroke(
          decodeString(-1588830540 - -(char) -31932, 1588830540 - 16572, (int) key)));
      Method backwardMethod = ReflectionHelper.resolveMethod(3441048236385699427L, key);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void showNotification(
    @NlsContexts.NotificationTitle char keyHigh, @NlsContexts.NotificationContent int keyMiddle,
    @NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
    NotificationType type, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long parseKey = key ^ 0x7aaf82aed10dL;
      long notifyKey = key ^ 0x68939422825dL;
      long groupKey = key ^ 0x3c0f1adb4200L;
      long titleKey = key ^ 0x73590cc8e3a8L;
      long contentKey = key ^ 0x2bbdf8369f47L;
      long typeKey = key ^ 0x281ea1be622dL;
      String[] table = getStringTable();
      Object[] parseArgs = ReflectionHelper.args(title, parseKey, content);
      Method parseMethod = ReflectionHelper.resolveMethod(3410532966419297942L, key);
      NotificationConfig config;
      try {
        config = (NotificationConfig) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (table != null && config == null) {
        // Content that is not a notification description is shown as it is.
        Object[] plainArgs = ReflectionHelper.args(title, content, notifyKey, type,
            (Function<Notification, Notification>) notification -> notification);
        Method notifyMethod = ReflectionHelper.resolveMethod(3409574844683023278L, key);
        try {
          notifyMethod.invoke(null, plainArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      Object[] groupArgs = ReflectionHelper.args(groupKey);
      Method groupMethod = ReflectionHelper.resolveMethod(3409676490542172413L, key);
      NotificationGroupInfo group;
      try {
        group = (NotificationGroupInfo) groupMethod.invoke(config, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = ReflectionHelper.args(titleKey);
      Method titleMethod = ReflectionHelper.resolveMethod(3411002286303686967L, key);
      String configTitle;
      try {
        configTitle = (String) titleMethod.invoke(config, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ReflectionHelper.args(contentKey);
      Method contentMethod = ReflectionHelper.resolveMethod(3410942929127283954L, key);
      String configContent;
      try {
        configContent = (String) contentMethod.invoke(config, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      NotificationType configType;
      if (table != null && group == null) {
        configType = type;
      } else {
        Object[] typeArgs = ReflectionHelper.args(typeKey);
        Method typeMethod = ReflectionHelper.resolveMethod(3411134163901092062L, key);
        try {
          configType = (NotificationType) typeMethod.invoke(group, typeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] notifyArgs = ReflectionHelper.args(configTitle, configContent, notifyKey, configType,
          (Function<Notification, Notification>) notification -> {
            try {
              long lambdaKey = 71414994507037L;
              long itemsKey = lambdaKey ^ 0x110a903d481dL;
              int itemsHigh = (int) (itemsKey >>> 48);
              int itemsMiddle = (int) (itemsKey << 16 >>> 32);
              int itemsLow = (int) (itemsKey << 48 >>> 48);
              long actionKey = lambdaKey ^ 0x15c9cf99db8cL;
              String[] lambdaTable = getStringTable();
              Object[] itemsArgs = ReflectionHelper.args((char) itemsHigh, itemsMiddle, (char) itemsLow);
              Method itemsMethod = ReflectionHelper.resolveMethod(1496165866120054381L, lambdaKey);
              Object items;
              try {
                items = itemsMethod.invoke(config, itemsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.resolveMethod(1486042675687102488L, lambdaKey);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.resolveMethod(1474807896872434833L, lambdaKey);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.resolveMethod(1474460347245954919L, lambdaKey);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                NotificationActionItem item = (NotificationActionItem) next;
                Object[] actionArgs = ReflectionHelper.args(actionKey);
                Method actionMethod = ReflectionHelper.resolveMethod(1496085209382214990L, lambdaKey);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(item, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification withAction = notification.addAction(action);
                if (lambdaTable == null) {
                  return withAction;
                }
              }
              return notification;
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
      Method notifyMethod = ReflectionHelper.resolveMethod(3409574844683023278L, key);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static NotificationConfig parseNotification(
    @NlsContexts.NotificationTitle final String title, final long key, final String xml) {
    String[] table = getStringTable();
    try {
      @NlsSafe Element root = JDOMUtil.load(xml);
      if (decodeString(-1136639040 - -(char) -4942, -1136639040 - -(char) -13980, (int) key)
          .equals(root.getName())) {
        Namespace namespace = root.getNamespace();
        String primaryText = root.getChildText(
            decodeString(-1136639040 - -(char) -4941, 1136507970 + (char) -1667, (int) key), namespace);
        String secondaryText = primaryText;
        if (table != null) {
          if (primaryText == null) {
            return null;
          }
          secondaryText = root.getChildText(
              decodeString(-1136639040 - -(char) -4940, -1136507970 + -(char) -5686, (int) key), namespace);
        }
        String groupName = root.getChildText(
            decodeString(-1136639040 - -(char) -4939, -1136507970 + -(char) -15203, (int) key), namespace);
        NotificationGroupInfo group;
        boolean matches = decodeString(-1136639040 - -(char) -4938, 1136639040 - (char) -7366, (int) key)
            .equals(groupName);
        if (table == null) {
          // Without a string table the last group is still looked up, but no group is used.
          if (matches) {
            ReflectionHelper.resolveField(-118650292155667193L, key).get(null);
          }
          group = null;
        } else if (key >= 0L && matches) {
          group = (NotificationGroupInfo) ReflectionHelper.resolveField(-118559752763162868L, key).get(null);
        } else {
          if (key >= 0L) {
            matches = decodeString(-1136639040 - -(char) -4937, -1136507970 + -(char) -9536, (int) key)
                .equals(groupName);
          }
          if (matches) {
            group = (NotificationGroupInfo) ReflectionHelper.resolveField(-118589244839010780L, key).get(null);
          } else if (decodeString(-1136639040 - -(char) -4936, -1136639040 - -(char) -14312, (int) key)
              .equals(groupName)) {
            group = (NotificationGroupInfo) ReflectionHelper.resolveField(-118650292155667193L, key).get(null);
          } else {
            group = null;
          }
        }
        Element entriesElement = root.getChild(
            decodeString(-1136639040 - -(char) -4935, 1136507970 + (char) -3870, (int) key), namespace);
        List entries = null;
        if (key > 0L) {
          if (entriesElement != null) {
            List collected = new ArrayList<>();
            List children = entriesElement.getChildren(
                decodeString(-1136639040 - -(char) -4934, -1136639040 - -(char) -15021, (int) key), namespace);
            Object[] iteratorArgs = ReflectionHelper.noArgs();
            Method iteratorMethod = ReflectionHelper.resolveMethod(-76481660121865307L, key);
            Iterator iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
            while (true) {
              Object[] hasNextArgs = ReflectionHelper.noArgs();
              Method hasNextMethod = ReflectionHelper.resolveMethod(-77189340150999541L, key);
              if (!(Boolean) hasNextMethod.invoke(iterator, hasNextArgs)) {
                if (table != null) {
                  entries = collected;
                }
                break;
              }
              Object[] nextArgs = ReflectionHelper.noArgs();
              Method nextMethod = ReflectionHelper.resolveMethod(-77686421776667139L, key);
              Element entry = (Element) nextMethod.invoke(iterator, nextArgs);
              String entryTitle = entry.getChildText(
                  decodeString(-1136639040 - -(char) -4933, -1136639040 - -(char) -2962, (int) key), namespace);
              if (table == null) {
                entries = collected;
                break;
              }
              if (entryTitle != null) {
                String entryText = entry.getChildText(
                    decodeString(-1136639040 - -(char) -4932, -1136639040 - -(char) -3406, (int) key), namespace);
                if (entryText != null) {
                  Object[] addArgs = ReflectionHelper.args(new NotificationEntry(entryTitle, entryText));
                  Method addMethod = ReflectionHelper.resolveMethod(-132372207772695787L, key);
                  addMethod.invoke(collected, addArgs);
                }
              }
            }
          }
          if (entries == null) {
            Object[] emptyArgs = ReflectionHelper.noArgs();
            Method emptyMethod = ReflectionHelper.resolveMethod(-133848356174450868L, key);
            entries = (List) emptyMethod.invoke(null, emptyArgs);
          }
        } else {
          // Without a positive key the element itself is taken as the list.
          entries = (List) entriesElement;
        }
        return new NotificationDescriptor(group, secondaryText, title, primaryText, entries);
      }
      return null;
    } catch (Throwable e) {
      return null;
    }
  }

  public static void showInProductNotification(
    long key,
    AiTermsResult terms,
    NotificationConfig config
  ) {
    try {
      long acceptedKey = key ^ 0x2d3e7e8654fbL;
      long priorityKey = key ^ 0x57897b83353dL;
      long titleKey = key ^ 0x74fd922b19c6L;
      long contentKey = key ^ 0x2c1966d56529L;
      long groupKey = key ^ 0x3bab8438b86eL;
      long typeKey = key ^ 0x2fba3f5d9843L;
      long notifyKey = key ^ 0x6f370ac17833L;
      String[] table = getStringTable();
      Object[] acceptedArgs = ReflectionHelper.args(acceptedKey);
      Method acceptedMethod = ReflectionHelper.resolveMethod(-3080514195499601165L, key);
      boolean accepted;
      try {
        accepted = (Boolean) acceptedMethod.invoke(terms, acceptedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs;
      if (table != null && accepted && key < 0L) {
        titleArgs = table;
      } else {
        if (table == null || accepted) {
          int state = accepted ? 1 : 0;
          if (table != null) {
            Object[] priorityArgs = ReflectionHelper.args(priorityKey);
            Method priorityMethod = ReflectionHelper.resolveMethod(-3082552102675259252L, key);
            try {
              state = (Integer) priorityMethod.invoke(config, priorityArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (key > 0L) {
            state = state >= 0 && InProductNotificationDialog.enabled() ? 1 : 0;
          }
          if (state != 0) {
            Application application = ApplicationManager.getApplication();
            Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
              try {
                long dialogKey = 13836697354197L;
                Object[] valueArgs = ReflectionHelper.args(dialogKey ^ 0x33a7bf1ede0cL);
                Method valueMethod = ReflectionHelper.resolveMethod(4470375817976056765L, dialogKey);
                int dialogValue;
                try {
                  dialogValue = (Integer) valueMethod.invoke(config, valueArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] timeArgs = ReflectionHelper.noArgs();
                Method timeMethod = ReflectionHelper.resolveMethod(4514103664274519260L, dialogKey);
                long dialogTime;
                try {
                  dialogTime = (Long) timeMethod.invoke(null, timeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                InProductNotificationDialog dialog = new InProductNotificationDialog(null, dialogValue, dialogTime);
                dialog.show();
                dialog.handleAction();
              } catch (Throwable t) {
                throw rethrow(t);
              }
            }, ModalityState.nonModal());
            Method laterMethod = ReflectionHelper.resolveMethod(-3058534277119887488L, key);
            try {
              laterMethod.invoke(application, laterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (table != null) {
              return;
            }
          }
        }
        titleArgs = ReflectionHelper.args(titleKey);
      }
      Method titleMethod = ReflectionHelper.resolveMethod(-3082618127204299943L, key);
      Object title;
      try {
        title = titleMethod.invoke(config, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ReflectionHelper.args(contentKey);
      Method contentMethod = ReflectionHelper.resolveMethod(-3082681916405520740L, key);
      Object content;
      try {
        content = contentMethod.invoke(config, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = ReflectionHelper.args(groupKey);
      Method groupMethod = ReflectionHelper.resolveMethod(-3080570896123448685L, key);
      Object group;
      try {
        group = groupMethod.invoke(config, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = ReflectionHelper.args(typeKey);
      Method typeMethod = ReflectionHelper.resolveMethod(-3082485425187198288L, key);
      Object type;
      try {
        type = typeMethod.invoke(group, typeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] notifyArgs = ReflectionHelper.args(title, content, notifyKey, type,
          (Function<Notification, Notification>) notification -> {
            try {
              long lambdaKey = 851630862085L;
              long itemsKey = lambdaKey ^ 0x513f407bf205L;
              int itemsHigh = (int) (itemsKey >>> 48);
              int itemsMiddle = (int) (itemsKey << 16 >>> 32);
              int itemsLow = (int) (itemsKey << 48 >>> 48);
              long actionKey = lambdaKey ^ 0x55fc1fdf6194L;
              String[] lambdaTable = getStringTable();
              Object[] itemsArgs = ReflectionHelper.args((char) itemsHigh, itemsMiddle, (char) itemsLow);
              Method itemsMethod = ReflectionHelper.resolveMethod(-5847023786584425355L, lambdaKey);
              Object items;
              try {
                items = itemsMethod.invoke(config, itemsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.resolveMethod(-5870657869860298240L, lambdaKey);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.resolveMethod(-5877248356647762295L, lambdaKey);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.resolveMethod(-5877736367282700929L, lambdaKey);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                NotificationActionItem item = (NotificationActionItem) next;
                Object[] actionArgs = ReflectionHelper.args(actionKey);
                Method actionMethod = ReflectionHelper.resolveMethod(-5846963522768476330L, lambdaKey);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(item, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification withAction = notification.addAction(action);
                if (lambdaTable == null) {
                  return withAction;
                }
              }
              return notification;
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
      Method notifyMethod = ReflectionHelper.resolveMethod(-3080679963539306048L, key);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void notifyWithFunction(
    @NlsContexts.NotificationTitle String title,
    @NlsContexts.NotificationContent
    String content,
    long key,
    NotificationType type, Function function
  ) {
    try {
      Object[] readyArgs = ReflectionHelper.args((ApplicationCallback) application -> {
        try {
          long callbackKey = 106411669094154L;
          long expireKey = callbackKey ^ 0x4bb4b7a1207L;
          long notificationKey = callbackKey ^ 0x625e1d6b831fL;
          int notificationHigh = (int) (notificationKey >>> 48);
          int notificationMiddle = (int) (notificationKey << 16 >>> 32);
          int notificationLow = (int) (notificationKey << 48 >>> 48);
          Object[] expireArgs = ReflectionHelper.args(expireKey, (Predicate<Notification>) notification -> {
            try {
              long predicateKey = 112384725215226L;
              String[] table = getStringTable();
              Object[] typeArgs = ReflectionHelper.args(type, notification.getType());
              Method typeEquals = ReflectionHelper.resolveMethod(-1848891297161263450L, predicateKey);
              boolean matches;
              try {
                matches = (Boolean) typeEquals.invoke(null, typeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (table == null) {
                return matches;
              }
              if (!matches) {
                return false;
              }
              Object[] titleArgs = ReflectionHelper.args(title, notification.getTitle());
              Method titleEquals = ReflectionHelper.resolveMethod(-1848891297161263450L, predicateKey);
              try {
                matches = (Boolean) titleEquals.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matches) {
                return false;
              }
              Object[] contentArgs = ReflectionHelper.args(content, notification.getContent());
              Method contentEquals = ReflectionHelper.resolveMethod(-1848891297161263450L, predicateKey);
              try {
                matches = (Boolean) contentEquals.invoke(null, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return matches;
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method expireMethod = ReflectionHelper.resolveMethod(9139142256502383300L, callbackKey);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] createArgs = ReflectionHelper.args(new ExpirableNotification(title, content,
              (char) notificationHigh, notificationMiddle, type, (char) notificationLow));
          Method createMethod = ReflectionHelper.resolveMethod(9112942134112002678L, callbackKey);
          Object created;
          try {
            created = createMethod.invoke(function, createArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) created);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, key ^ 0x7253665ce955L);
      Method readyMethod = ReflectionHelper.resolveMethod(-5958815061909297242L, key);
      try {
        readyMethod.invoke(null, readyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void expireNotifications(
    final long key,
    final Predicate predicate
  ) {
    try {
      String[] table = getStringTable();
      ExpirableNotification[] notifications = NotificationsManager
                                                  .getNotificationsManager()
                                                  .getNotificationsOfType(
                                                    ExpirableNotification.class,
                                                    null
                                                  );
      int index = 0;
      while (index < notifications.length) {
        ExpirableNotification notification = notifications[index];
        if (key >= 0L) {
          if (table == null) {
            break;
          }
          Object[] testArgs = ReflectionHelper.args(notification);
          Method testMethod = ReflectionHelper.resolveMethod(7832903207993183919L, key);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(predicate, testArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            notification.expire();
          }
          index++;
        } else if (table == null) {
          break;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void addNotificationListener(
    final long key,
    final Consumer consumer,
    final Runnable runnable
  ) {
    try {
      Object[] readyArgs = ReflectionHelper.args(new NotificationCallbackPair(consumer, runnable),
          key ^ 0x9b3c359a582L);
      Method readyMethod = ReflectionHelper.resolveMethod(-2190593690246616207L, key);
      try {
        readyMethod.invoke(null, readyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void showWhenAppReady(
    @NotNull final ApplicationCallback callback, final long key) {
    try {
      String[] table = getStringTable();
      if (key < 0L) {
        return;
      }
      if (table != null && callback == null) {
        Object[] reportArgs = ReflectionHelper.args(0);
        Method reportMethod = ReflectionHelper.resolveMethod(4926746744537601264L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      SwingUtilities.invokeLater(() -> {
        try {
          long laterKey = 126209335634468L;
          long retryKey = laterKey ^ 0x7eeb62a63352L;
          long disposedKey = laterKey ^ 0x38099fd0a40eL;
          int disposedHigh = (int) (disposedKey >>> 48);
          int disposedMiddle = (int) (disposedKey << 16 >>> 32);
          int disposedLow = (int) (disposedKey << 48 >>> 48);
          String[] laterTable = getStringTable();
          Application application = ApplicationManager.getApplication();
          if (laterTable == null || application == null || !LoadingState.APP_READY.isOccurred()) {
            // Try again later, sooner once the application exists.
            Object[] retryArgs = ReflectionHelper.args(application == null ? 3000L : 100L, (Runnable) () -> {
              try {
                long retryLambdaKey = 33613452653127L;
                Object[] againArgs = ReflectionHelper.args(callback, retryLambdaKey ^ 0x6b4d0e89f7c5L);
                Method againMethod = ReflectionHelper.resolveMethod(-5485929309565404874L, retryLambdaKey);
                try {
                  againMethod.invoke(null, againArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrow(t);
              }
            }, retryKey);
            Method retryMethod = ReflectionHelper.resolveMethod(3162947496227168736L, laterKey);
            try {
              retryMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (laterTable != null) {
              return;
            }
          }
          if (application.isDisposed()) {
            Object[] disposedArgs = ReflectionHelper.args((char) disposedHigh, disposedMiddle, (char) disposedLow);
            Method disposedMethod = ReflectionHelper.resolveMethod(3169197741796193945L, laterKey);
            try {
              disposedMethod.invoke(callback, disposedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (laterTable != null) {
              return;
            }
          }
          Object[] readyArgs = ReflectionHelper.args(application);
          Method readyMethod = ReflectionHelper.resolveMethod(3141497489509152272L, laterKey);
          try {
            readyMethod.invoke(callback, readyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runInBackground(
    @NotNull
    char keyHigh,
    int keyMiddle,
    @NotNull
    final Runnable runnable,
    char keyLow
  ) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      if (runnable == null) {
        Object[] reportArgs = ReflectionHelper.args(1);
        Method reportMethod = ReflectionHelper.resolveMethod(-166069921757369059L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (LoadingState.APP_READY.isOccurred() && ApplicationManager.getApplication() != null) {
        ExecutorService executor = AppExecutorUtil.getAppExecutorService();
        Object[] executeArgs = ReflectionHelper.args(runnable);
        Method executeMethod = ReflectionHelper.resolveMethod(-207729258850884017L, key);
        try {
          executeMethod.invoke(executor, executeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
      Object[] scheduleArgs = ReflectionHelper.args((Runnable) () -> {
        try {
          long retryKey = 38048552432323L;
          long retryArgsKey = retryKey ^ 0x50372a24eacL;
          Object[] againArgs = ReflectionHelper.args((char) (int) (retryArgsKey >>> 48),
              (int) (retryArgsKey << 16 >>> 32), runnable, (char) (int) (retryArgsKey << 48 >>> 48));
          Method againMethod = ReflectionHelper.resolveMethod(-5545039222078297585L, retryKey);
          try {
            againMethod.invoke(null, againArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, 3000L, TimeUnit.MILLISECONDS);
      Method scheduleMethod = ReflectionHelper.resolveMethod(-208028982842577478L, key);
      try {
        scheduleMethod.invoke(scheduler, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runAfterAppStarted(@NotNull final long key, @NotNull final Runnable runnable) {
    try {
      long retryKey = key ^ 0x4939565d4e2L;
      if (runnable == null) {
        Object[] reportArgs = ReflectionHelper.args(2);
        Method reportMethod = ReflectionHelper.resolveMethod(-3726395122942059290L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key <= 0L) {
        return;
      }
      if (LoadingState.APP_READY.isOccurred()) {
        final Application application = ApplicationManager.getApplication();
        if (application != null) {
          if (application.isDisposed()) {
            runnable.run();
            return;
          }
          application.getMessageBus()
              .simpleConnect()
              .subscribe(AppLifecycleListener.TOPIC, new RunnableAppListener(runnable));
          return;
        }
      }
      Object[] scheduleArgs = ReflectionHelper.args(3000L, (Runnable) () -> {
        try {
          long lambdaKey = 44987549711203L;
          Object[] againArgs = ReflectionHelper.args(lambdaKey ^ 0x205bebb6b6f7L, runnable);
          Method againMethod = ReflectionHelper.resolveMethod(8841215454704358333L, lambdaKey);
          try {
            againMethod.invoke(null, againArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, retryKey);
      Method scheduleMethod = ReflectionHelper.resolveMethod(-3722944698422720944L, key);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean invokeInNonModal(
    long key,
    Runnable runnable
  ) {
    try {
      long callKey = key ^ 0x231c3661cd06L;
      Object[] callArgs = ReflectionHelper.args((char) (int) (callKey >>> 48), (int) (callKey << 16 >>> 32),
          runnable, ModalityState.nonModal(), (char) (int) (callKey << 48 >>> 48));
      Method callMethod = ReflectionHelper.resolveMethod(4949309199124971318L, key);
      try {
        return (Boolean) callMethod.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean invokeWithModality(char keyHigh, @NotNull
  int keyMiddle, Runnable runnable,
                                           @NotNull
                                           ModalityState state, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long holderKey = key ^ 0x6ce1c6e4efaaL;
      long resultKey = key ^ 0x4e2dd43c925L;
      if (state == null) {
        Object[] reportArgs = ReflectionHelper.args(3);
        Method reportMethod = ReflectionHelper.resolveMethod(-8519895423481603732L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ResultHolder<Boolean> result = new ResultHolder<>(holderKey, Boolean.TRUE);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long edtKey = 84801574760601L;
          long setKey = edtKey ^ 0x445b38f3469bL;
          int setHigh = (int) (setKey >>> 48);
          int setMiddle = (int) (setKey << 16 >>> 32);
          int setLow = (int) (setKey << 48 >>> 48);
          String[] table = getStringTable();
          Application application = ApplicationManager.getApplication();
          if (application != null && !ModalityState.current().accepts(state)) {
            // The runnable is skipped and the result is marked as false.
            Object[] setArgs = ReflectionHelper.args((char) setHigh, Boolean.FALSE, setMiddle, (char) setLow);
            Method setMethod = ReflectionHelper.resolveMethod(8163363517881539161L, edtKey);
            try {
              setMethod.invoke(result, setArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (table != null) {
              return;
            }
          }
          runnable.run();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Object[] getArgs = ReflectionHelper.args(resultKey);
      Method getMethod = ReflectionHelper.resolveMethod(-8517040474271934962L, key);
      Object value;
      try {
        value = getMethod.invoke(result, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) value;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Throws the error for a null argument at the given position.
  private static void throwFormattedError(int index) {
    long key = 44405022523084L;
    String format = decodeString(644340120 + 22430, 644340120 + 18165, (int) key);
    Object[] formatArgs = new Object[3];
    switch (index) {
      case 3:
        formatArgs[0] = decodeString(644340120 + 22428, 644340120 + 14898, (int) key);
        break;
      default:
        formatArgs[0] = decodeString(644340120 + 22429, 644340120 + (char) -25136, (int) key);
        break;
    }
    formatArgs[1] = decodeString(644340120 + 22419, 644340120 + 9994, (int) key);
    switch (index) {
      case 1:
        formatArgs[2] = decodeString(644340120 + 22417, 644340120 + (char) -27615, (int) key);
        break;
      case 2:
        formatArgs[2] = decodeString(644340120 + 22416, -644340120 + -(char) -25137, (int) key);
        break;
      case 3:
        formatArgs[2] = decodeString(644340120 + 22423, -644340120 - 26028, (int) key);
        break;
      default:
        formatArgs[2] = decodeString(644340120 + 22418, 644340120 + 12525, (int) key);
        break;
    }
    throw new IllegalArgumentException(String.format(format, formatArgs));
  }

  private static String[] stringTable;

  public static void setStringTable(String[] table) {
    stringTable = table;
  }

  public static String[] getStringTable() {
    return stringTable;
  }

  private static String decodeString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0xffffcff7) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 255) {
        case 0:
          shift = 157;
          break;
        case 1:
          shift = 172;
          break;
        case 2:
          shift = 35;
          break;
        case 3:
          shift = 222;
          break;
        case 4:
          shift = 25;
          break;
        case 5:
          shift = 133;
          break;
        case 6:
          shift = 225;
          break;
        case 7:
          shift = 249;
          break;
        case 8:
          shift = 118;
          break;
        case 9:
          shift = 160;
          break;
        case 10:
          shift = 89;
          break;
        case 11:
          shift = 117;
          break;
        case 12:
          shift = 57;
          break;
        case 13:
          shift = 147;
          break;
        case 14:
          shift = 12;
          break;
        case 15:
          shift = 208;
          break;
        case 16:
          shift = 203;
          break;
        case 17:
          shift = 153;
          break;
        case 18:
          shift = 69;
          break;
        case 19:
          shift = 32;
          break;
        case 20:
          shift = 3;
          break;
        case 21:
          shift = 31;
          break;
        case 22:
          shift = 178;
          break;
        case 23:
          shift = 14;
          break;
        case 24:
          shift = 234;
          break;
        case 25:
          shift = 9;
          break;
        case 26:
          shift = 97;
          break;
        case 27:
          shift = 176;
          break;
        case 28:
          shift = 242;
          break;
        case 29:
          shift = 38;
          break;
        case 30:
          shift = 47;
          break;
        case 31:
          shift = 137;
          break;
        case 32:
          shift = 27;
          break;
        case 33:
          shift = 211;
          break;
        case 34:
          shift = 50;
          break;
        case 35:
          shift = 55;
          break;
        case 36:
          shift = 87;
          break;
        case 37:
          shift = 44;
          break;
        case 38:
          shift = 209;
          break;
        case 39:
          shift = 122;
          break;
        case 40:
          shift = 247;
          break;
        case 41:
          shift = 119;
          break;
        case 42:
          shift = 8;
          break;
        case 43:
          shift = 167;
          break;
        case 44:
          shift = 6;
          break;
        case 45:
          shift = 179;
          break;
        case 46:
          shift = 93;
          break;
        case 47:
          shift = 205;
          break;
        case 48:
          shift = 141;
          break;
        case 49:
          shift = 150;
          break;
        case 50:
          shift = 62;
          break;
        case 51:
          shift = 252;
          break;
        case 52:
          shift = 149;
          break;
        case 53:
          shift = 65;
          break;
        case 54:
          shift = 76;
          break;
        case 55:
          shift = 60;
          break;
        case 56:
          shift = 125;
          break;
        case 57:
          shift = 238;
          break;
        case 58:
          shift = 142;
          break;
        case 59:
          shift = 45;
          break;
        case 60:
          shift = 102;
          break;
        case 61:
          shift = 72;
          break;
        case 62:
          shift = 56;
          break;
        case 63:
          shift = 128;
          break;
        case 64:
          shift = 173;
          break;
        case 65:
          shift = 43;
          break;
        case 66:
          shift = 251;
          break;
        case 67:
          shift = 196;
          break;
        case 68:
          shift = 1;
          break;
        case 69:
          shift = 120;
          break;
        case 70:
          shift = 139;
          break;
        case 71:
          shift = 41;
          break;
        case 72:
          shift = 250;
          break;
        case 73:
          shift = 223;
          break;
        case 74:
          shift = 213;
          break;
        case 75:
          shift = 52;
          break;
        case 76:
          shift = 80;
          break;
        case 77:
          shift = 104;
          break;
        case 78:
          shift = 241;
          break;
        case 79:
          shift = 192;
          break;
        case 80:
          shift = 0;
          break;
        case 81:
          shift = 63;
          break;
        case 82:
          shift = 116;
          break;
        case 83:
          shift = 11;
          break;
        case 84:
          shift = 13;
          break;
        case 85:
          shift = 185;
          break;
        case 86:
          shift = 94;
          break;
        case 87:
          shift = 162;
          break;
        case 88:
          shift = 73;
          break;
        case 89:
          shift = 218;
          break;
        case 90:
          shift = 101;
          break;
        case 91:
          shift = 30;
          break;
        case 92:
          shift = 163;
          break;
        case 93:
          shift = 152;
          break;
        case 94:
          shift = 95;
          break;
        case 95:
          shift = 37;
          break;
        case 96:
          shift = 188;
          break;
        case 97:
          shift = 48;
          break;
        case 98:
          shift = 206;
          break;
        case 99:
          shift = 226;
          break;
        case 100:
          shift = 195;
          break;
        case 101:
          shift = 88;
          break;
        case 102:
          shift = 113;
          break;
        case 103:
          shift = 201;
          break;
        case 104:
          shift = 215;
          break;
        case 105:
          shift = 221;
          break;
        case 106:
          shift = 28;
          break;
        case 107:
          shift = 4;
          break;
        case 108:
          shift = 29;
          break;
        case 109:
          shift = 36;
          break;
        case 110:
          shift = 181;
          break;
        case 111:
          shift = 84;
          break;
        case 112:
          shift = 148;
          break;
        case 113:
          shift = 39;
          break;
        case 114:
          shift = 46;
          break;
        case 115:
          shift = 146;
          break;
        case 116:
          shift = 180;
          break;
        case 117:
          shift = 161;
          break;
        case 118:
          shift = 239;
          break;
        case 119:
          shift = 26;
          break;
        case 120:
          shift = 135;
          break;
        case 121:
          shift = 136;
          break;
        case 122:
          shift = 70;
          break;
        case 123:
          shift = 121;
          break;
        case 124:
          shift = 22;
          break;
        case 125:
          shift = 170;
          break;
        case 126:
          shift = 151;
          break;
        case 127:
          shift = 174;
          break;
        case 128:
          shift = 237;
          break;
        case 129:
          shift = 42;
          break;
        case 130:
          shift = 74;
          break;
        case 131:
          shift = 182;
          break;
        case 132:
          shift = 17;
          break;
        case 133:
          shift = 175;
          break;
        case 134:
          shift = 227;
          break;
        case 135:
          shift = 99;
          break;
        case 136:
          shift = 184;
          break;
        case 137:
          shift = 24;
          break;
        case 138:
          shift = 2;
          break;
        case 139:
          shift = 166;
          break;
        case 140:
          shift = 186;
          break;
        case 141:
          shift = 212;
          break;
        case 142:
          shift = 190;
          break;
        case 143:
          shift = 5;
          break;
        case 144:
          shift = 214;
          break;
        case 145:
          shift = 7;
          break;
        case 146:
          shift = 64;
          break;
        case 147:
          shift = 255;
          break;
        case 148:
          shift = 100;
          break;
        case 149:
          shift = 202;
          break;
        case 150:
          shift = 126;
          break;
        case 151:
          shift = 169;
          break;
        case 152:
          shift = 204;
          break;
        case 153:
          shift = 49;
          break;
        case 154:
          shift = 194;
          break;
        case 155:
          shift = 115;
          break;
        case 156:
          shift = 86;
          break;
        case 157:
          shift = 232;
          break;
        case 158:
          shift = 16;
          break;
        case 159:
          shift = 187;
          break;
        case 160:
          shift = 19;
          break;
        case 161:
          shift = 193;
          break;
        case 162:
          shift = 129;
          break;
        case 163:
          shift = 156;
          break;
        case 164:
          shift = 61;
          break;
        case 165:
          shift = 229;
          break;
        case 166:
          shift = 109;
          break;
        case 167:
          shift = 105;
          break;
        case 168:
          shift = 34;
          break;
        case 169:
          shift = 10;
          break;
        case 170:
          shift = 199;
          break;
        case 171:
          shift = 159;
          break;
        case 172:
          shift = 155;
          break;
        case 173:
          shift = 78;
          break;
        case 174:
          shift = 132;
          break;
        case 175:
          shift = 145;
          break;
        case 176:
          shift = 20;
          break;
        case 177:
          shift = 83;
          break;
        case 178:
          shift = 130;
          break;
        case 179:
          shift = 106;
          break;
        case 180:
          shift = 90;
          break;
        case 181:
          shift = 111;
          break;
        case 182:
          shift = 124;
          break;
        case 183:
          shift = 216;
          break;
        case 184:
          shift = 40;
          break;
        case 185:
          shift = 33;
          break;
        case 186:
          shift = 110;
          break;
        case 187:
          shift = 91;
          break;
        case 188:
          shift = 165;
          break;
        case 189:
          shift = 233;
          break;
        case 190:
          shift = 53;
          break;
        case 191:
          shift = 144;
          break;
        case 192:
          shift = 210;
          break;
        case 193:
          shift = 75;
          break;
        case 194:
          shift = 183;
          break;
        case 195:
          shift = 85;
          break;
        case 196:
          shift = 51;
          break;
        case 197:
          shift = 71;
          break;
        case 198:
          shift = 254;
          break;
        case 199:
          shift = 253;
          break;
        case 200:
          shift = 59;
          break;
        case 201:
          shift = 245;
          break;
        case 202:
          shift = 158;
          break;
        case 203:
          shift = 246;
          break;
        case 204:
          shift = 123;
          break;
        case 205:
          shift = 15;
          break;
        case 206:
          shift = 54;
          break;
        case 207:
          shift = 18;
          break;
        case 208:
          shift = 92;
          break;
        case 209:
          shift = 177;
          break;
        case 210:
          shift = 230;
          break;
        case 211:
          shift = 114;
          break;
        case 212:
          shift = 191;
          break;
        case 213:
          shift = 23;
          break;
        case 214:
          shift = 96;
          break;
        case 215:
          shift = 143;
          break;
        case 216:
          shift = 168;
          break;
        case 217:
          shift = 220;
          break;
        case 218:
          shift = 235;
          break;
        case 219:
          shift = 138;
          break;
        case 220:
          shift = 154;
          break;
        case 221:
          shift = 98;
          break;
        case 222:
          shift = 107;
          break;
        case 223:
          shift = 81;
          break;
        case 224:
          shift = 236;
          break;
        case 225:
          shift = 244;
          break;
        case 226:
          shift = 171;
          break;
        case 227:
          shift = 248;
          break;
        case 228:
          shift = 103;
          break;
        case 229:
          shift = 228;
          break;
        case 230:
          shift = 112;
          break;
        case 231:
          shift = 243;
          break;
        case 232:
          shift = 108;
          break;
        case 233:
          shift = 21;
          break;
        case 234:
          shift = 224;
          break;
        case 235:
          shift = 140;
          break;
        case 236:
          shift = 131;
          break;
        case 237:
          shift = 217;
          break;
        case 238:
          shift = 66;
          break;
        case 239:
          shift = 198;
          break;
        case 240:
          shift = 219;
          break;
        case 241:
          shift = 207;
          break;
        case 242:
          shift = 79;
          break;
        case 243:
          shift = 58;
          break;
        case 244:
          shift = 134;
          break;
        case 245:
          shift = 68;
          break;
        case 246:
          shift = 77;
          break;
        case 247:
          shift = 164;
          break;
        case 248:
          shift = 67;
          break;
        case 249:
          shift = 197;
          break;
        case 250:
          shift = 240;
          break;
        case 251:
          shift = 200;
          break;
        case 252:
          shift = 127;
          break;
        case 253:
          shift = 82;
          break;
        case 254:
          shift = 231;
          break;
        default:
          shift = 189;
          break;
      }
      int mixed = salt ^ key;
      int evenMask = (mixed & 255) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 65535) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int index = 0; index < chars.length; index += 1) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 255;
        } else {
          chars[index] = (char) (chars[index] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 255;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  // Unpacks the encoded string table in two passes with different masks.
  static {
    String[] decoded = new String[21];
    int count = 0;
    setStringTable(new String[2]);
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    outer:
    while (true) {
      int mask = 21;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int phase = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0:
              salt = 109;
              break;
            case 1:
              salt = 46;
              break;
            case 2:
              salt = 51;
              break;
            case 3:
              salt = 81;
              break;
            case 4:
              salt = 119;
              break;
            case 5:
              salt = 91;
              break;
            default:
              salt = 21;
              break;
          }
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
          index++;
        } while (index < chars.length);
        String value = new String(chars).intern();
        decoded[count++] = value;
        if (phase == 0) {
          if ((position += chunkLength) >= packedLength) {
            break outer;
          }
          chunkLength = packed.charAt(position);
        } else {
          if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue outer;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = '\u0018';
          position = -1;
        }
        mask = 83;
        position++;
        chunk = packed.substring(position, position + chunkLength);
        phase = 0;
      }
    }
    encodedStrings = decoded;
    decodedStrings = new String[21];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
