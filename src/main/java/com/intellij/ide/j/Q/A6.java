package com.intellij.ide.j.Q;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are reached reflectively through xj by encoded keys.
public class A6 extends com.intellij.ide.j.d {
    public static final Key<String> C;
    private com.intellij.ide.j.C Q;
    private com.intellij.ide.j.X g;
    private com.intellij.ide.j.j.jh L;
    private final ConcurrentMap<String, AN> r;
    private static final String[] c;
    private static final String[] d;

    // Unpacks the encoded string table in two blocks, each with its own salt.
    static {
        long seed = 107761216071541L;
        String[] table = new String[16];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0005';
        int pos = -1;
        int salt = 113;
        boolean secondBlock = false;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: mask = 72; break;
                    case 1: mask = 41; break;
                    case 2: mask = 83; break;
                    case 3: mask = 8; break;
                    case 4: mask = 23; break;
                    case 5: mask = 28; break;
                    default: mask = 15;
                }
                chars[index] = (char) (chars[index] ^ (salt ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u001c';
            pos = -1;
            salt = 123;
            secondBlock = true;
        }
        c = table;
        d = new String[16];
        C = Key.create(b(486662910 - (char) -29892, -486662910 - -(char) -21863, (int) seed));
    }

    public A6() {
        long key = 86207155013672L;
        long lookupKey = key ^ 0x409f702e96c9L;
        long modelKey = key ^ 0x53cbadbfdad5L;
        long configKey = key ^ 0x276da37f07cL;
        long nameKey = key ^ 0xc61deb3ad4cL;
        long innerKey = key ^ 0x16dcfe6a3d8fL;
        int innerHigh = (int) (innerKey >>> 48);
        int innerMid = (int) (innerKey << 16 >>> 32);
        int innerLow = (int) (innerKey << 48 >>> 48);
        long outerKey = key ^ 0x3f5b4ee7defL;
        int outerHigh = (int) (outerKey >>> 48);
        int outerMid = (int) (outerKey << 16 >>> 32);
        int outerLow = (int) (outerKey << 48 >>> 48);
        boolean active = AN.X();
        try {
            r = new ConcurrentHashMap<>();
            w registration = new w();
            xj.c(684653498950887599L, key).set(null, registration);
            Object[] lookupArgs = xj.a(lookupKey, ApplicationNamesInfo.getInstance().getLowercaseProductName());
            Method lookupMethod = xj.d(755034390678040092L, key);
            com.intellij.ide.j.H host;
            try {
                host = (com.intellij.ide.j.H) lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (!active) {
                return;
            }
            if (host == null) {
                host = (com.intellij.ide.j.H) xj.c(754933514174962744L, key).get(null);
            }
            g = new jR(modelKey, host);
            Q = new com.intellij.ide.j.C(host, configKey);
            Object[] nameArgs = xj.a(nameKey);
            Method nameMethod = xj.d(697464508789623731L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(host, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            L = new com.intellij.ide.j.j.jh((char) outerHigh, outerMid, (char) outerLow,
                    new com.intellij.ide.j.g.g((char) innerHigh, name, innerMid, (char) innerLow));
            xj.c(696286813445132447L, key).setBoolean(this, true);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static synchronized A6 j_11(long key) {
        try {
            long activeKey = key ^ 0x2cb7f3f811e6L;
            long existingKey = key ^ 0x2d92fa04666cL;
            long registerKey = key ^ 0x3d226baa9551L;
            int registerHigh = (int) (registerKey >>> 48);
            int registerMid = (int) (registerKey << 16 >>> 32);
            int registerLow = (int) (registerKey << 48 >>> 48);
            boolean checked = AN.X();
            com.intellij.ide.j.d service;
            Object[] activeArgs = xj.a(activeKey);
            Method activeMethod = xj.d(8802230886846056444L, key);
            boolean exists;
            try {
                exists = (Boolean) activeMethod.invoke(null, activeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (exists) {
                Object[] existingArgs = xj.a(existingKey);
                Method existingMethod = xj.d(8759394595408531113L, key);
                try {
                    service = (com.intellij.ide.j.d) existingMethod.invoke(null, existingArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] registerArgs = xj.a(new A6(), (char) registerHigh, registerMid, (char) registerLow);
                Method registerMethod = xj.d(8802144834750145839L, key);
                try {
                    service = (com.intellij.ide.j.d) registerMethod.invoke(null, registerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (checked && !(service instanceof A6)) {
                return null;
            }
            return (A6) service;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AN j(long key, String name, Function function) {
        try {
            Object map = xj.c(4135008969162032017L, key).get(this);
            Object[] args = xj.a(name, function);
            Method method = xj.d(4134746786982121487L, key);
            Object result;
            try {
                result = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AN) result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AN A(long key, String name) {
        try {
            Object map = xj.c(8798233378332360938L, key).get(this);
            Object[] args = xj.a(name);
            Method method = xj.d(8798600237277291416L, key);
            Object result;
            try {
                result = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AN) result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AN j_12(long key, String name) {
        try {
            long releaseKey = key ^ 0x1f5f3d3593b0L;
            boolean skip = AN.Y();
            Object map = xj.c(984239759313745755L, key).get(this);
            Object[] args = xj.a(name);
            Method method = xj.d(985182063839931799L, key);
            Object removed;
            try {
                removed = method.invoke(map, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AN entry = (AN) removed;
            if (skip || entry == null) {
                return entry;
            }
            Object[] releaseArgs = xj.a(releaseKey);
            Method releaseMethod = xj.d(985236214136433719L, key);
            try {
                releaseMethod.invoke(entry, releaseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return entry;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public Iterable j_8(long key) {
        try {
            Object[] args = xj.d();
            Method method = xj.d(-8899659335428811498L, key);
            List list;
            try {
                list = (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key >= 0L && list == null) {
                Object[] errorArgs = xj.a(0);
                Method errorMethod = xj.d(-8679092143577683963L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return list;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean j_9(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            boolean invert = AN.X();
            Object target = xj.c(6731742318367696792L, key).get(this);
            Object[] args = xj.d();
            Method method = xj.d(6732835113040183930L, key);
            boolean value;
            try {
                value = (Boolean) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (invert) {
                value = !value;
            }
            return value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void j(@Nullable long key, @Nullable String text, @Nullable String detail, com.intellij.ide.j.Y handler) {}

    @Override
    public void j(@NotNull com.intellij.ide.j.I item, char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            if (item == null) {
                Object[] errorArgs = xj.a(1);
                Method errorMethod = xj.d(9129531660297294138L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public com.intellij.ide.j.V j_3(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] args = xj.a(xj.c(-3164930074968942257L, key).get(this));
            Method method = xj.d(-3165448636845539774L, key);
            try {
                return (com.intellij.ide.j.V) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private com.intellij.ide.j.V j(com.intellij.ide.j.j.jh state) {
        return new T(this, state);
    }

    @Override
    @NotNull
    public com.intellij.ide.j.C j_5(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long innerKey = key ^ 0L;
            int innerHigh = (int) (innerKey >>> 48);
            int innerMid = (int) (innerKey << 16 >>> 32);
            int innerLow = (int) (innerKey << 48 >>> 48);
            boolean guard = AN.X();
            Object map = xj.c(-8030243349134529923L, key).get(this);
            Object[] valuesArgs = xj.d();
            Method valuesMethod = xj.d(-8030095761262343125L, key);
            Object values;
            try {
                values = valuesMethod.invoke(map, valuesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = xj.d();
            Method iteratorMethod = xj.d(-7828253806283841573L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current = iterator;
            if (keyLow <= '\0' || guard) {
                if (keyLow > '\0') {
                    Object[] hasNextArgs = xj.d();
                    Method hasNextMethod = xj.d(-7803437823612601518L, key);
                    try {
                        current = hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!(Boolean) current) {
                    com.intellij.ide.j.C config = (com.intellij.ide.j.C) xj.c(-8030148007609124801L, key).get(this);
                    if (keyHigh >= '\0' && config == null) {
                        Object[] errorArgs = xj.a(3);
                        Method errorMethod = xj.d(-8030332785770283258L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return config;
                }
                Object[] nextArgs = xj.d();
                Method nextMethod = xj.d(-7803231219771899740L, key);
                try {
                    current = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            AN entry = (AN) current;
            Object[] configArgs = xj.a((char) innerHigh, innerMid, (char) innerLow);
            Method configMethod = xj.d(-7822303030448170158L, key);
            com.intellij.ide.j.C config;
            try {
                config = (com.intellij.ide.j.C) configMethod.invoke(entry, configArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyMid >= 0 && config == null) {
                Object[] errorArgs = xj.a(2);
                Method errorMethod = xj.d(-8030332785770283258L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return config;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String j_6(long key) {
        try {
            long configKey = key ^ 0x20b581958adeL;
            int configHigh = (int) (configKey >>> 48);
            int configMid = (int) (configKey << 16 >>> 32);
            int configLow = (int) (configKey << 48 >>> 48);
            long sectionKey = key ^ 0x2588c5d82ddeL;
            long textKey = key ^ 0x7fd18fd8077dL;
            Object[] configArgs = xj.a((char) configHigh, configMid, (char) configLow);
            Method configMethod = xj.d(-6896626895518095483L, key);
            Object config;
            try {
                config = configMethod.invoke(this, configArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sectionArgs = xj.a(sectionKey);
            Method sectionMethod = xj.d(-6659460363793783999L, key);
            Object section;
            try {
                section = sectionMethod.invoke(config, sectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] textArgs = xj.a(textKey);
            Method textMethod = xj.d(-6657279062841319038L, key);
            String text;
            try {
                text = (String) textMethod.invoke(section, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return text + b(-72219570 - 12703, -72219570 - 27021, (int) key);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.j.X j_7(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long innerKey = key ^ 0L;
            int innerHigh = (int) (innerKey >>> 48);
            int innerMid = (int) (innerKey << 16 >>> 32);
            int innerLow = (int) (innerKey << 48 >>> 48);
            boolean guard = AN.X();
            Object map = xj.c(3069074479639236708L, key).get(this);
            Object[] valuesArgs = xj.d();
            Method valuesMethod = xj.d(3068654153056073266L, key);
            Object values;
            try {
                values = valuesMethod.invoke(map, valuesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] iteratorArgs = xj.d();
            Method iteratorMethod = xj.d(2973825328312722882L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current = iterator;
            if (keyLow < '\0' || guard) {
                if (keyLow >= '\0') {
                    Object[] hasNextArgs = xj.d();
                    Method hasNextMethod = xj.d(3003281265089610059L, key);
                    try {
                        current = hasNextMethod.invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!(Boolean) current) {
                    com.intellij.ide.j.X model = (com.intellij.ide.j.X) xj.c(3068787683279239992L, key).get(this);
                    if (keyLow >= '\0' && model == null) {
                        Object[] errorArgs = xj.a(5);
                        Method errorMethod = xj.d(3069154915399271711L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return model;
                }
                Object[] nextArgs = xj.d();
                Method nextMethod = xj.d(3002784184054561469L, key);
                try {
                    current = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            AN entry = (AN) current;
            Object[] modelArgs = xj.a((char) innerHigh, innerMid, (char) innerLow);
            Method modelMethod = xj.d(2971645648351222442L, key);
            com.intellij.ide.j.X model;
            try {
                model = (com.intellij.ide.j.X) modelMethod.invoke(entry, modelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (keyHigh >= '\0' && model == null) {
                Object[] errorArgs = xj.a(4);
                Method errorMethod = xj.d(3069154915399271711L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return model;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @NotNull
    public Deferred j_4(long key) {
        try {
            long asyncKey = key ^ 0x33abcc50496fL;
            int asyncHigh = (int) (asyncKey >>> 48);
            int asyncMid = (int) (asyncKey << 16 >>> 32);
            int asyncLow = (int) (asyncKey << 48 >>> 48);
            Object[] asyncArgs = xj.a((char) asyncHigh, GlobalScope.INSTANCE, asyncMid, (char) asyncLow, (Supplier<List>) () -> {
                try {
                    long localKey = 36083203317956L;
                    long deferredKey = localKey ^ 0x7c54ab1a9519L;
                    long awaitKey = localKey ^ 0x28546243d0deL;
                    int awaitHigh = (int) (awaitKey >>> 48);
                    int awaitMid = (int) (awaitKey << 16 >>> 32);
                    int awaitLow = (int) (awaitKey << 48 >>> 48);
                    boolean stop = AN.Y();
                    SmartList results = new SmartList();
                    Object map = xj.c(2491818021102622823L, localKey).get(this);
                    Object[] valuesArgs = xj.d();
                    Method valuesMethod = xj.d(2491951856294510129L, localKey);
                    Object values;
                    try {
                        values = valuesMethod.invoke(map, valuesArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] iteratorArgs = xj.d();
                    Method iteratorMethod = xj.d(2397634442299682241L, localKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = xj.d();
                        Method hasNextMethod = xj.d(2427143147317397832L, localKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = xj.d();
                        Method nextMethod = xj.d(2427218086783070910L, localKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        AN entry = (AN) next;
                        Object[] deferredArgs = xj.a(deferredKey);
                        Method deferredMethod = xj.d(2410861622003046914L, localKey);
                        Deferred pending;
                        try {
                            pending = (Deferred) deferredMethod.invoke(entry, deferredArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] awaitArgs = xj.a((char) awaitHigh, awaitMid, pending, (char) awaitLow);
                        Method awaitMethod = xj.d(2410956749340962480L, localKey);
                        try {
                            awaitMethod.invoke(null, awaitArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (stop) {
                            return results;
                        }
                        Object[] addArgs = xj.a(pending.getCompleted());
                        Method addMethod = xj.d(2407892311236795478L, localKey);
                        try {
                            addMethod.invoke(results, addArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (stop) {
                            break;
                        }
                    }
                    return results;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method asyncMethod = xj.d(-5220140690929400649L, key);
            Deferred deferred;
            try {
                deferred = (Deferred) asyncMethod.invoke(null, asyncArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key >= 0L && deferred == null) {
                Object[] errorArgs = xj.a(6);
                Method errorMethod = xj.d(-5220351715504678907L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return deferred;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void j(Future future, @NotNull long key, @NotNull com.intellij.ide.dialog.F handler) {
        try {
            if (key <= 0L) {
                return;
            }
            if (handler == null) {
                Object[] errorArgs = xj.a(7);
                Method errorMethod = xj.d(7262557320206273345L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            SwingUtilities.invokeLater(new js(future, handler));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @NotNull
    static Iterator j(@NotNull char keyHigh, @NotNull Collection collection, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            boolean guard = AN.X();
            Object source;
            if (!guard) {
                source = collection;
            } else {
                if (collection == null) {
                    Object[] errorArgs = xj.a(8);
                    Method errorMethod = xj.d(-5517609755316773659L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
                Object[] joinArgs = xj.d();
                Method joinMethod = xj.d(-5726732129090848441L, key);
                try {
                    source = joinMethod.invoke(enabledPluginRawList, joinArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            List enabled = (List) source;
            Object[] streamArgs = xj.d();
            Method streamMethod = xj.d(-5516575711559110662L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(collection, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = xj.a((Function<com.intellij.ide.j.g.o, PluginId>) item -> {
                try {
                    long localKey = 120600720102863L;
                    long idKey = localKey ^ 0x6d8438c02082L;
                    Object[] idArgs = xj.a((char) (int) (idKey >>> 48), (int) (idKey << 16 >>> 32),
                            (char) (int) (idKey << 48 >>> 48));
                    Method idMethod = xj.d(-3143164819268894848L, localKey);
                    try {
                        return (PluginId) idMethod.invoke(item, idArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method mapMethod = xj.d(-5725969138383792932L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(stream, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectorArgs = xj.d();
            Method collectorMethod = xj.d(-5517833286024939411L, key);
            Object collector;
            try {
                collector = collectorMethod.invoke(null, collectorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectArgs = xj.a(collector);
            Method collectMethod = xj.d(-5725781141529751277L, key);
            Object collected;
            try {
                collected = collectMethod.invoke(mapped, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Set ids = (Set) collected;
            ArrayList result = new ArrayList<>(collection);
            Object[] iteratorArgs = xj.d();
            Method iteratorMethod = xj.d(-5743752481723519713L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(enabled, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] hasNextArgs = xj.d();
                Method hasNextMethod = xj.d(-5739948306157987663L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Iterator output = null;
                boolean exhausted;
                if (hasNext) {
                    output = iterator;
                    exhausted = false;
                } else {
                    exhausted = true;
                }
                while (true) {
                    if (exhausted) {
                        Object[] resultArgs = xj.d();
                        Method resultMethod = xj.d(-5743752481723519713L, key);
                        try {
                            output = (Iterator) resultMethod.invoke(result, resultArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (keyMid < 0) {
                            exhausted = false;
                            continue;
                        }
                    } else if (keyHigh >= '\0' && guard) {
                        Object[] nextArgs = xj.d();
                        Method nextMethod = xj.d(-5740295925018778809L, key);
                        Object next;
                        try {
                            next = nextMethod.invoke(output, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) next;
                        Object[] containsArgs = xj.a(descriptor.getPluginId());
                        Method containsMethod = xj.d(-5744184214792376597L, key);
                        boolean known;
                        try {
                            known = (Boolean) containsMethod.invoke(ids, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!known) {
                            String productCode = descriptor.getProductCode();
                            if (productCode != null) {
                                Object[] convertArgs = xj.a(descriptor);
                                Method convertMethod = xj.d(-5725482265883613950L, key);
                                Object converted;
                                try {
                                    converted = convertMethod.invoke(null, convertArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] addArgs = xj.a(converted);
                                Method addMethod = xj.d(-5722975663077438033L, key);
                                try {
                                    addMethod.invoke(result, addArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        }
                        if (!guard) {
                            exhausted = true;
                            continue;
                        }
                        break;
                    }
                    if (keyMid >= 0 && output == null) {
                        Object[] errorArgs = xj.a(9);
                        Method errorMethod = xj.d(-5517609755316773659L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return output;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Formats and throws the error for the given check code.
    private static void A(int type) {
        long seed = 70051332097777L;
        boolean flag = AN.Y();

        String message;
        switch (type) {
            case 1:
            case 7:
            case 8:
                message = b(415491900 + (char) -28920, 415491900 + 21368, (int) seed);
                break;
            default:
                message = b(415491900 + (char) -28919, -415491900 - 25539, (int) seed);
        }

        int argsCount;
        if (flag) {
            argsCount = type;
        } else {
            switch (type) {
                case 1:
                case 7:
                case 8:
                    argsCount = 3;
                    break;
                default:
                    argsCount = 2;
            }
        }

        Object[] args = new Object[argsCount];

        if (!flag) {
            switch (type) {
                case 1:
                case 7:
                    args[0] = b(415491900 + (char) -28922, -415491900 - 8774, (int) seed);
                    break;
                case 8:
                    args[0] = b(415491900 + (char) -28923, -415491900 - 29024, (int) seed);
                    break;
                default:
                    args[0] = b(415491900 + (char) -28921, 415491900 + 31534, (int) seed);
            }
        }

        switch (type) {
            default:
                args[1] = b(415491900 + (char) -28924, 415491900 + 21072, (int) seed);
                if (!flag) {
                    break;
                }
            case 1:
            case 7:
            case 8:
                args[1] = b(415491900 + (char) -28909, -415491900 + -(char) -27493, (int) seed);
                if (!flag) {
                    break;
                }
            case 2:
            case 3:
                args[1] = b(415491900 + (char) -28910, -415491900 - 6397, (int) seed);
                if (!flag) {
                    break;
                }
            case 4:
            case 5:
                args[1] = b(415491900 + (char) -28911, 415491900 + (char) -27698, (int) seed);
                if (!flag) {
                    break;
                }
            case 6:
                args[1] = b(415491900 + (char) -28912, -415491900 - 10500, (int) seed);
                if (!flag) {
                    break;
                }
            case 9:
                args[1] = b(415491900 + (char) -28913, -415491900 - 20035, (int) seed);
        }

        switch (type) {
            default:
                if (!flag) {
                    break;
                }
            case 1:
                args[2] = b(415491900 + (char) -28914, 415491900 + 23630, (int) seed);
                if (!flag) {
                    break;
                }
            case 7:
                args[2] = b(415491900 + (char) -28915, -415491900 + -(char) -32212, (int) seed);
                if (!flag) {
                    break;
                }
            case 8:
                args[2] = b(415491900 + (char) -28916, 415491900 + 30140, (int) seed);
        }

        String provider = String.format(message, args);

        RuntimeException exception;

        switch (type) {
            case 1:
            case 7:
            case 8:
                exception = new IllegalArgumentException(provider);
                break;
            default:
                exception = new IllegalStateException(provider);
        }

        throw exception;
    }

    private static IllegalStateException a(IllegalStateException e) {
        return e;
    }

    // Decodes and caches an entry of the string table.
    private static String b(int start_index, int key, int line) {
        int string_idx = (start_index ^ line ^ 0x70b6) & 0xffff;

        if (d[string_idx] == null) {
            char[] decoded_char_array = c[string_idx].toCharArray();
            int shift_ord_index = decoded_char_array[0] & 0xFF, decode_mask;

            switch (shift_ord_index) {
                case 0: decode_mask = 158; break;
                case 1: decode_mask = 191; break;
                case 2: decode_mask = 75; break;
                case 3: decode_mask = 153; break;
                case 4: decode_mask = 26; break;
                case 5: decode_mask = 122; break;
                case 6: decode_mask = 137; break;
                case 7: decode_mask = 133; break;
                case 8: decode_mask = 219; break;
                case 9: decode_mask = 215; break;
                case 10: decode_mask = 114; break;
                case 11: decode_mask = 25; break;
                case 12: decode_mask = 102; break;
                case 13: decode_mask = 60; break;
                case 14: decode_mask = 94; break;
                case 15: decode_mask = 89; break;
                case 16: decode_mask = 72; break;
                case 17: decode_mask = 5; break;
                case 18: decode_mask = 74; break;
                case 19: decode_mask = 77; break;
                case 20: decode_mask = 252; break;
                case 21: decode_mask = 157; break;
                case 22: decode_mask = 242; break;
                case 23: decode_mask = 181; break;
                case 24: decode_mask = 17; break;
                case 25: decode_mask = 13; break;
                case 26: decode_mask = 179; break;
                case 27: decode_mask = 95; break;
                case 28: decode_mask = 0; break;
                case 29: decode_mask = 172; break;
                case 30: decode_mask = 123; break;
                case 31: decode_mask = 120; break;
                case 32: decode_mask = 238; break;
                case 33: decode_mask = 236; break;
                case 34: decode_mask = 98; break;
                case 35: decode_mask = 56; break;
                case 36: decode_mask = 24; break;
                case 37: decode_mask = 111; break;
                case 38: decode_mask = 81; break;
                case 39: decode_mask = 42; break;
                case 40: decode_mask = 223; break;
                case 41: decode_mask = 148; break;
                case 42: decode_mask = 50; break;
                case 43: decode_mask = 152; break;
                case 44: decode_mask = 222; break;
                case 45: decode_mask = 18; break;
                case 46: decode_mask = 78; break;
                case 47: decode_mask = 14; break;
                case 48: decode_mask = 216; break;
                case 49: decode_mask = 115; break;
                case 50: decode_mask = 61; break;
                case 51: decode_mask = 205; break;
                case 52: decode_mask = 243; break;
                case 53: decode_mask = 200; break;
                case 54: decode_mask = 210; break;
                case 55: decode_mask = 185; break;
                case 56: decode_mask = 231; break;
                case 57: decode_mask = 253; break;
                case 58: decode_mask = 65; break;
                case 59: decode_mask = 70; break;
                case 60: decode_mask = 130; break;
                case 61: decode_mask = 140; break;
                case 62: decode_mask = 62; break;
                case 63: decode_mask = 76; break;
                case 64: decode_mask = 230; break;
                case 65: decode_mask = 156; break;
                case 66: decode_mask = 32; break;
                case 67: decode_mask = 254; break;
                case 68: decode_mask = 21; break;
                case 69: decode_mask = 250; break;
                case 70: decode_mask = 248; break;
                case 71: decode_mask = 19; break;
                case 72: decode_mask = 86; break;
                case 73: decode_mask = 23; break;
                case 74: decode_mask = 154; break;
                case 75: decode_mask = 63; break;
                case 76: decode_mask = 46; break;
                case 77: decode_mask = 66; break;
                case 78: decode_mask = 169; break;
                case 79: decode_mask = 220; break;
                case 80: decode_mask = 4; break;
                case 81: decode_mask = 211; break;
                case 82: decode_mask = 151; break;
                case 83: decode_mask = 28; break;
                case 84: decode_mask = 113; break;
                case 85: decode_mask = 37; break;
                case 86: decode_mask = 84; break;
                case 87: decode_mask = 201; break;
                case 88: decode_mask = 104; break;
                case 89: decode_mask = 90; break;
                case 90: decode_mask = 85; break;
                case 91: decode_mask = 103; break;
                case 92: decode_mask = 47; break;
                case 93: decode_mask = 138; break;
                case 94: decode_mask = 160; break;
                case 95: decode_mask = 119; break;
                case 96: decode_mask = 235; break;
                case 97: decode_mask = 207; break;
                case 98: decode_mask = 237; break;
                case 99: decode_mask = 229; break;
                case 100: decode_mask = 91; break;
                case 101: decode_mask = 217; break;
                case 102: decode_mask = 247; break;
                case 103: decode_mask = 143; break;
                case 104: decode_mask = 251; break;
                case 105: decode_mask = 124; break;
                case 106: decode_mask = 112; break;
                case 107: decode_mask = 206; break;
                case 108: decode_mask = 1; break;
                case 109: decode_mask = 168; break;
                case 110: decode_mask = 244; break;
                case 111: decode_mask = 249; break;
                case 112: decode_mask = 7; break;
                case 113: decode_mask = 180; break;
                case 114: decode_mask = 146; break;
                case 115: decode_mask = 141; break;
                case 116: decode_mask = 117; break;
                case 117: decode_mask = 144; break;
                case 118: decode_mask = 149; break;
                case 119: decode_mask = 12; break;
                case 120: decode_mask = 197; break;
                case 121: decode_mask = 105; break;
                case 122: decode_mask = 132; break;
                case 123: decode_mask = 116; break;
                case 124: decode_mask = 11; break;
                case 125: decode_mask = 38; break;
                case 126: decode_mask = 226; break;
                case 127: decode_mask = 83; break;
                case 128: decode_mask = 159; break;
                case 129: decode_mask = 131; break;
                case 130: decode_mask = 228; break;
                case 131: decode_mask = 198; break;
                case 132: decode_mask = 29; break;
                case 133: decode_mask = 214; break;
                case 134: decode_mask = 155; break;
                case 135: decode_mask = 224; break;
                case 136: decode_mask = 174; break;
                case 137: decode_mask = 165; break;
                case 138: decode_mask = 20; break;
                case 139: decode_mask = 225; break;
                case 140: decode_mask = 134; break;
                case 141: decode_mask = 110; break;
                case 142: decode_mask = 68; break;
                case 143: decode_mask = 175; break;
                case 144: decode_mask = 40; break;
                case 145: decode_mask = 239; break;
                case 146: decode_mask = 30; break;
                case 147: decode_mask = 135; break;
                case 148: decode_mask = 183; break;
                case 149: decode_mask = 167; break;
                case 150: decode_mask = 150; break;
                case 151: decode_mask = 108; break;
                case 152: decode_mask = 71; break;
                case 153: decode_mask = 106; break;
                case 154: decode_mask = 10; break;
                case 155: decode_mask = 64; break;
                case 156: decode_mask = 142; break;
                case 157: decode_mask = 166; break;
                case 158: decode_mask = 16; break;
                case 159: decode_mask = 99; break;
                case 160: decode_mask = 67; break;
                case 161: decode_mask = 164; break;
                case 162: decode_mask = 208; break;
                case 163: decode_mask = 87; break;
                case 164: decode_mask = 80; break;
                case 165: decode_mask = 48; break;
                case 166: decode_mask = 203; break;
                case 167: decode_mask = 58; break;
                case 168: decode_mask = 53; break;
                case 169: decode_mask = 176; break;
                case 170: decode_mask = 55; break;
                case 171: decode_mask = 127; break;
                case 172: decode_mask = 96; break;
                case 173: decode_mask = 227; break;
                case 174: decode_mask = 44; break;
                case 175: decode_mask = 129; break;
                case 176: decode_mask = 193; break;
                case 177: decode_mask = 218; break;
                case 178: decode_mask = 31; break;
                case 179: decode_mask = 33; break;
                case 180: decode_mask = 45; break;
                case 181: decode_mask = 199; break;
                case 182: decode_mask = 3; break;
                case 183: decode_mask = 2; break;
                case 184: decode_mask = 49; break;
                case 185: decode_mask = 79; break;
                case 186: decode_mask = 171; break;
                case 187: decode_mask = 147; break;
                case 188: decode_mask = 36; break;
                case 189: decode_mask = 69; break;
                case 190: decode_mask = 82; break;
                case 191: decode_mask = 161; break;
                case 192: decode_mask = 196; break;
                case 193: decode_mask = 232; break;
                case 194: decode_mask = 107; break;
                case 195: decode_mask = 35; break;
                case 196: decode_mask = 189; break;
                case 197: decode_mask = 34; break;
                case 198: decode_mask = 125; break;
                case 199: decode_mask = 51; break;
                case 200: decode_mask = 188; break;
                case 201: decode_mask = 192; break;
                case 202: decode_mask = 109; break;
                case 203: decode_mask = 22; break;
                case 204: decode_mask = 43; break;
                case 205: decode_mask = 121; break;
                case 206: decode_mask = 178; break;
                case 207: decode_mask = 221; break;
                case 208: decode_mask = 101; break;
                case 209: decode_mask = 27; break;
                case 210: decode_mask = 173; break;
                case 211: decode_mask = 186; break;
                case 212: decode_mask = 73; break;
                case 213: decode_mask = 41; break;
                case 214: decode_mask = 162; break;
                case 215: decode_mask = 202; break;
                case 216: decode_mask = 182; break;
                case 217: decode_mask = 212; break;
                case 218: decode_mask = 39; break;
                case 219: decode_mask = 213; break;
                case 220: decode_mask = 195; break;
                case 221: decode_mask = 8; break;
                case 222: decode_mask = 245; break;
                case 223: decode_mask = 92; break;
                case 224: decode_mask = 100; break;
                case 225: decode_mask = 9; break;
                case 226: decode_mask = 145; break;
                case 227: decode_mask = 88; break;
                case 228: decode_mask = 233; break;
                case 229: decode_mask = 234; break;
                case 230: decode_mask = 241; break;
                case 231: decode_mask = 204; break;
                case 232: decode_mask = 126; break;
                case 233: decode_mask = 128; break;
                case 234: decode_mask = 255; break;
                case 235: decode_mask = 170; break;
                case 236: decode_mask = 184; break;
                case 237: decode_mask = 118; break;
                case 238: decode_mask = 194; break;
                case 239: decode_mask = 209; break;
                case 240: decode_mask = 57; break;
                case 241: decode_mask = 177; break;
                case 242: decode_mask = 93; break;
                case 243: decode_mask = 163; break;
                case 244: decode_mask = 97; break;
                case 245: decode_mask = 52; break;
                case 246: decode_mask = 187; break;
                case 247: decode_mask = 54; break;
                case 248: decode_mask = 136; break;
                case 249: decode_mask = 59; break;
                case 250: decode_mask = 6; break;
                case 251: decode_mask = 246; break;
                case 252: decode_mask = 139; break;
                case 253: decode_mask = 190; break;
                case 254: decode_mask = 15; break;
                default: decode_mask = 240;
            }
            int xo = (key ^ line) & 0xffff;
            int fbs = (xo & 0xff) - decode_mask;
            if (fbs < 0) fbs += 256;
            int sbs = ((xo >>> 8) & 0xff) - decode_mask;
            if (sbs < 0) sbs += 256;

            for (int i = 0; i < decoded_char_array.length; i++) {
                if (i % 2 == 0) {
                    decoded_char_array[i] ^= fbs;
                    fbs = (fbs << 5 | fbs >>> 3);
                    fbs ^= decoded_char_array[i];
                    fbs &= 255;
                } else {
                    decoded_char_array[i] ^= sbs;
                    sbs = (sbs << 5 | sbs >>> 3);
                    sbs ^= decoded_char_array[i];
                    sbs &= 255;
                }
            }
            d[string_idx] = new String(decoded_char_array).intern();
        }

        return d[string_idx];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
