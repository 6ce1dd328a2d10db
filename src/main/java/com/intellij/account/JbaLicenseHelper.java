package com.intellij.account;

import com.intellij.ide.licensing.AiTermsAction;
import com.intellij.ide.licensing.assets.AssetSource;
import com.intellij.ide.assets.Checkable;
import com.intellij.ide.assets.LicensedAsset;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.assets.Stamp;
import com.intellij.ide.dialog.ConsentHolder;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.beans.ConfigEntry;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Service helper to fetch and process IntelliJ license
 */
public final class JbaLicenseHelper {
    public static @Nullable JBAccountInfoService.JBAData fetchAccountInfo(@Nullable ConsentHolder consents, long r) {
        try {
            long mailKey = r ^ 0x6d17bc3c4c52L;
            long nameKey = r ^ 0x687111a0f2eL;
            long avatarRefKey = r ^ 0x2a561d13be4bL;
            AiTermsAction[] currentServices = getServices();
            if (currentServices != null && consents == null) {
                return null;
            }
            Object[] idArgs = ReflectionHelper.emptyArgs();
            Method idMethod = ReflectionHelper.findMethod(2540252901548578102L, r);
            String accountId = (String) invokeUnwrapped(idMethod, consents, idArgs);
            if (accountId == null) {
                return null;
            }
            Object[] mailArgs = ReflectionHelper.args(mailKey);
            Method mailMethod = ReflectionHelper.findMethod(2361957995802460842L, r);
            String mail = (String) invokeUnwrapped(mailMethod, consents, mailArgs);
            Object[] nameArgs = ReflectionHelper.args(nameKey);
            Method nameMethod = ReflectionHelper.findMethod(2361628300283794176L, r);
            String name = (String) invokeUnwrapped(nameMethod, consents, nameArgs);
            Object[] avatarRefArgs = ReflectionHelper.args(avatarRefKey);
            Method avatarRefMethod = ReflectionHelper.findMethod(2555408385108215845L, r);
            String avatarRef = (String) invokeUnwrapped(avatarRefMethod, consents, avatarRefArgs);
            return new JBAccountInfoService.JBAData(accountId, mail, name, avatarRef);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static @NotNull JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(@NotNull AssetSource ass, long r) {
        try {
            AiTermsAction[] currentServices = getServices();
            Object[] args;
            if (r < 0L) {
                args = currentServices;
            } else {
                args = ReflectionHelper.emptyArgs();
            }
            Method method = ReflectionHelper.findMethod(7428649278787926524L, r);
            List<?> assets = (List<?>) invokeUnwrapped(method, ass, args);

            List<JBAccountInfoService.JbaLicense> licenses = ContainerUtil.map(assets, asset -> toLicense((LicensedAsset) asset));
            return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static @NotNull JBAccountInfoService.JbaLicense createLicense(@NotNull long l, @NotNull LicensedAsset licensedAsset) {
        try {
            long svgIconUrlKey = l ^ 0x75e4a9a699e3L;
            long descriptionKey = l ^ 0x4157a0d4c2fdL;
            long kindKey = l ^ 0x2f219a26189fL;
            int kindHigh = (int) (kindKey >>> 48);
            int kindMiddle = (int) (kindKey << 16 >>> 32);
            int kindLow = (int) (kindKey << 48 >>> 48);
            long licenseeTypeKey = l ^ 0x48698b2bf975L;
            long licensePackKey = l ^ 0x195d14e4ceaaL;
            long expirationKey = l ^ 0x146fe5d25d6cL;
            int expirationHigh = (int) (expirationKey >>> 48);
            int expirationMiddle = (int) (expirationKey << 16 >>> 32);
            int expirationLow = (int) (expirationKey << 48 >>> 48);
            long expDateKey = l ^ 0x241019d57e98L;
            AiTermsAction[] currentServices = getServices();

            Object[] svgIconUrlArgs = ReflectionHelper.args(svgIconUrlKey);
            Method svgIconUrlMethod = ReflectionHelper.findMethod(355818167558919677L, l);
            String svgIconUrl = (String) invokeUnwrapped(svgIconUrlMethod, licensedAsset, svgIconUrlArgs);
            Object[] descriptionArgs = ReflectionHelper.args(descriptionKey);
            Method descriptionMethod = ReflectionHelper.findMethod(563965171003360995L, l);
            String description = (String) invokeUnwrapped(descriptionMethod, licensedAsset, descriptionArgs);
            Object[] kindArgs = ReflectionHelper.splitKeyAssetArgs((char) kindHigh, kindMiddle, licensedAsset, (char) kindLow);
            Method kindMethod = ReflectionHelper.findMethod(395344384035818684L, l);
            JBAccountInfoService.LicenseKind licenseKind =
                    (JBAccountInfoService.LicenseKind) invokeUnwrapped(kindMethod, null, kindArgs);
            Object[] licenseeTypeArgs = ReflectionHelper.keyAssetArgs(licenseeTypeKey, licensedAsset);
            Method licenseeTypeMethod = ReflectionHelper.findMethod(395415912592720670L, l);
            JBAccountInfoService.LicenseeType licenseeType =
                    (JBAccountInfoService.LicenseeType) invokeUnwrapped(licenseeTypeMethod, null, licenseeTypeArgs);
            Object[] licensePackArgs = ReflectionHelper.keyAssetArgs(licensePackKey, licensedAsset);
            Method licensePackMethod = ReflectionHelper.findMethod(396096115290007986L, l);
            JBAccountInfoService.LicensePack licensePack =
                    (JBAccountInfoService.LicensePack) invokeUnwrapped(licensePackMethod, null, licensePackArgs);

            Object[] expirationArgs = ReflectionHelper.splitKeyArgs((char) expirationHigh, expirationMiddle, (char) expirationLow);
            Method expirationMethod = ReflectionHelper.findMethod(573205170158032336L, l);
            String expiration = (String) invokeUnwrapped(expirationMethod, licensedAsset, expirationArgs);

            Object[] expDateArgs = ReflectionHelper.args(expDateKey);
            Method expDateMethod = ReflectionHelper.findMethod(302289918551278872L, l);
            Date expDate = (Date) invokeUnwrapped(expDateMethod, licensedAsset, expDateArgs);
            Instant expirationInstant;
            if (currentServices != null && expDate == null) {
                expirationInstant = null;
            } else {
                expirationInstant = expDate.toInstant();
            }
            JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(svgIconUrl, description,
                    licenseKind, licenseeType, licensePack, expiration, expirationInstant);
            if (l > 0L && currentServices == null) {
                AiTermsAction.setFlags(new int[3]);
            }
            return license;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static @NotNull JBAccountInfoService.LicensePack resolveLicensePack(@NotNull long l, @NotNull LicensedAsset licensedAsset) {
        try {
            AiTermsAction[] currentServices = getServices();
            JBAccountInfoService.LicensePack licensePack;
            Object[] allProductsArgs = ReflectionHelper.args(l ^ 0x363f74be30cbL);
            Method allProductsMethod = ReflectionHelper.findMethod(-3757379573586185372L, l);
            boolean matches = (Boolean) invokeUnwrapped(allProductsMethod, licensedAsset, allProductsArgs);
            if (l > 0L && currentServices != null && matches) {
                licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
            } else {
                if (l > 0L && currentServices != null) {
                    Object[] checkArgs = ReflectionHelper.args(l ^ 0x62d30c037edcL);
                    Method checkMethod = ReflectionHelper.findMethod(-3757318162990596663L, l);
                    matches = (Boolean) invokeUnwrapped(checkMethod, licensedAsset, checkArgs);
                }
                if (currentServices != null && matches) {
                    licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
                } else {
                    if (currentServices != null) {
                        Object[] checkArgs = ReflectionHelper.args(l ^ 0x2fb49aacb362L);
                        Method checkMethod = ReflectionHelper.findMethod(-3757263034985357678L, l);
                        matches = (Boolean) invokeUnwrapped(checkMethod, licensedAsset, checkArgs);
                    }
                    if (matches && (l < 0L || currentServices != null)) {
                        licensePack = JBAccountInfoService.LicensePack.STUDENT;
                    } else {
                        licensePack = JBAccountInfoService.LicensePack.NONE;
                    }
                }
            }
            return licensePack;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static @NotNull JBAccountInfoService.LicenseeType resolveLicenseeType(@NotNull long l, @NotNull LicensedAsset licensedAsset) {
        try {
            long l1 = l ^ 0x5946f7a327fdL;
            int i0 = (int) (l1 >>> 48);
            int i1 = (int) (l1 << 16 >>> 32);
            int i2 = (int) (l1 << 48 >>> 48);
            AiTermsAction[] currentServices = getServices();
            Object[] companyArgs = ReflectionHelper.splitKeyArgs((char) i0, i1, (char) i2);
            Method companyMethod = ReflectionHelper.findMethod(-286958145554759427L, l);
            boolean matches = (Boolean) invokeUnwrapped(companyMethod, licensedAsset, companyArgs);
            JBAccountInfoService.LicenseeType licenseeType;
            if (l > 0L && currentServices != null && matches) {
                licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
            } else {
                if (l > 0L && currentServices != null) {
                    Object[] checkArgs = ReflectionHelper.args(l ^ 0x508375b7fdcdL);
                    Method checkMethod = ReflectionHelper.findMethod(-286697096420581839L, l);
                    matches = (Boolean) invokeUnwrapped(checkMethod, licensedAsset, checkArgs);
                    if (!matches) {
                        Object[] nextArgs = ReflectionHelper.args(l ^ 0x3a4641f257fL);
                        Method nextMethod = ReflectionHelper.findMethod(-286811943284180530L, l);
                        matches = (Boolean) invokeUnwrapped(nextMethod, licensedAsset, nextArgs);
                    }
                }
                if (l >= 0L && currentServices != null && matches) {
                    licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                } else {
                    if (l >= 0L && currentServices != null) {
                        Object[] checkArgs = ReflectionHelper.args(l ^ 0x15f5a5c27f03L);
                        Method checkMethod = ReflectionHelper.findMethod(-286590466254485285L, l);
                        matches = (Boolean) invokeUnwrapped(checkMethod, licensedAsset, checkArgs);
                    }
                    if (currentServices != null && matches) {
                        licenseeType = JBAccountInfoService.LicenseeType.STUDENT;
                    } else {
                        if (currentServices != null) {
                            Object[] checkArgs = ReflectionHelper.args(l ^ 0x9dbe8f4968dL);
                            Method checkMethod = ReflectionHelper.findMethod(-286665331232794074L, l);
                            matches = (Boolean) invokeUnwrapped(checkMethod, licensedAsset, checkArgs);
                        }
                        if (matches && (l < 0L || currentServices != null)) {
                            licenseeType = JBAccountInfoService.LicenseeType.CLASSROOM;
                        } else {
                            licenseeType = JBAccountInfoService.LicenseeType.UNKNOWN;
                        }
                    }
                }
            }
            return licenseeType;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static @NotNull JBAccountInfoService.LicenseKind resolveLicenseKind(@NotNull char c1, int i, @NotNull LicensedAsset licensedAsset,
                                                                                char c2) {
        try {
            // the three parts form the key again
            long fallbackCode = (long) c1 << 48 | (long) i << 32 >>> 16 | (long) c2 << 48 >>> 48;
            long checkKey = fallbackCode ^ 0x63cea2e01caeL;
            long printKey = fallbackCode ^ 0x29e7c6e50a06L;
            AiTermsAction[] currentServices = getServices();

            String code;
            if (currentServices != null && !(licensedAsset instanceof Checkable)) {
                code = "";
            } else {
                Checkable checkable = (Checkable) licensedAsset;
                Object[] checkArgs = ReflectionHelper.args(checkKey);
                Method checkMethod = ReflectionHelper.findMethod(2257526831702657280L, fallbackCode);
                Object checked = invokeUnwrapped(checkMethod, checkable, checkArgs);
                Object[] printArgs = ReflectionHelper.stampArgs(new Stamp(), printKey);
                Method printMethod = ReflectionHelper.findMethod(2257636279184800088L, fallbackCode);
                code = String.valueOf(invokeUnwrapped(printMethod, checked, printArgs));
            }

            boolean matches = code.startsWith(decodeString(1782945210 + 26521, 1782945210 - 3700, (int) fallbackCode));
            if (i >= 0 && currentServices != null) {
                if (matches) {
                    return JBAccountInfoService.LicenseKind.TRIAL;
                }
                matches = code.startsWith(decodeString(1782945210 + 26520, -1782945210 - 1009, (int) fallbackCode));
            }
            if (matches) {
                return JBAccountInfoService.LicenseKind.FREE;
            }
            return JBAccountInfoService.LicenseKind.STANDARD;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static @NotNull JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long r) throws IOException {
        try {
            long urlKey = r ^ 0x690bc50ff7ddL;
            long r13 = r ^ 0x60593f420f33L;
            int i0 = (int) (r13 >>> 48);
            int i1 = (int) (r13 << 16 >>> 32);
            int i2 = (int) (r13 << 48 >>> 48);
            long r14 = r ^ 0x30a2fcd90df2L;
            long configurationKey = r ^ 0x74523beeedb7L;
            long providersKey = r ^ 0x2ce417af0d01L;

            Object[] urlArgs = ReflectionHelper.args(urlKey);
            Method urlMethod = ReflectionHelper.findMethod(-3628325912126705753L, r);
            String jbaUrl = (String) invokeUnwrapped(urlMethod, null, urlArgs);

            Object[] hostArgs = ReflectionHelper.splitKeyArgs((char) i0, i1, (char) i2);
            Method hostMethod = ReflectionHelper.findMethod(-3735178308911162803L, r);
            String jbaHost = (String) invokeUnwrapped(hostMethod, null, hostArgs);

            Object[] subscriptionArgs = ReflectionHelper.args(r14);
            Method subscriptionMethod = ReflectionHelper.findMethod(-3628253205583402660L, r);
            String jbaSubscriptionUrl = (String) invokeUnwrapped(subscriptionMethod, null, subscriptionArgs);

            Object[] configurationArgs = ReflectionHelper.args(configurationKey);
            Method configurationMethod = ReflectionHelper.findMethod(-3700142195463573759L, r);
            Object configuration = invokeUnwrapped(configurationMethod, null, configurationArgs);

            Object[] providersArgs = ReflectionHelper.args(providersKey);
            Method providersMethod = ReflectionHelper.findMethod(-3628383976044102461L, r);
            List<?> providers = (List<?>) invokeUnwrapped(providersMethod, configuration, providersArgs);

            List<JBAccountInfoService.JbaOAuthProvider> oauthProviders =
                    ContainerUtil.map(providers, provider -> createOAuthProvider((ConfigEntry) provider));
            return new JBAccountInfoService.JbaServiceConfiguration(jbaUrl, jbaHost, jbaSubscriptionUrl, oauthProviders);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static @NotNull JBAccountInfoService.JbaOAuthProvider createOAuthProvider(@NotNull ConfigEntry c) {
        try {
            long r = 120388173341800L;
            long r15 = r ^ 0x72f1952c7239L;
            int i0 = (int) (r15 >>> 48);
            int i1 = (int) (r15 << 16 >>> 32);
            int i2 = (int) (r15 << 48 >>> 48);
            long secondKey = r ^ 0x391ba5e7d9ffL;
            long thirdKey = r ^ 0x6a2dc9d223cdL;
            long fourthKey = r ^ 0x214f60ead0d6L;

            Object[] firstArgs = ReflectionHelper.splitKeyArgs((char) i0, i1, (char) i2);
            Method firstMethod = ReflectionHelper.findMethod(-6383440578931257474L, r);
            String first = (String) invokeUnwrapped(firstMethod, c, firstArgs);
            Object[] secondArgs = ReflectionHelper.args(secondKey);
            Method secondMethod = ReflectionHelper.findMethod(-6377317226671150661L, r);
            String second = (String) invokeUnwrapped(secondMethod, c, secondArgs);
            Object[] thirdArgs = ReflectionHelper.args(thirdKey);
            Method thirdMethod = ReflectionHelper.findMethod(-6377233258693083790L, r);
            String third = (String) invokeUnwrapped(thirdMethod, c, thirdArgs);
            Object[] fourthArgs = ReflectionHelper.args(fourthKey);
            Method fourthMethod = ReflectionHelper.findMethod(-6377103191161404180L, r);
            String fourth = (String) invokeUnwrapped(fourthMethod, c, fourthArgs);
            return new JBAccountInfoService.JbaOAuthProvider(first, second, third, fourth);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static @Nullable String readConfigValue(long r) {
        try {
            long r13 = r ^ 0x6f8d4b025ae1L;
            try {
                Object[] args = ReflectionHelper.args(r13);
                Method method = ReflectionHelper.findMethod(-4586020524906602971L, r);
                return (String) invokeUnwrapped(method, null, args);
            } catch (IOException e) {
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void publishAuthState(@Nullable JBAccountInfoService.JBAData jbData, long r) {
        try {
            AiTermsAction[] currentServices = getServices();
            Application application = ApplicationManager.getApplication();
            Object listener = application;
            if (currentServices != null) {
                if (application == null) {
                    return;
                }
                Object[] args = ReflectionHelper.emptyArgs();
                Method method = ReflectionHelper.findMethod(-11733124980215932L, r);
                MessageBus bus = (MessageBus) invokeUnwrapped(method, application, args);
                listener = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
            }
            ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(jbData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static @NotNull AiTermsAction getLicenseService(long r) {
        try {
            long allowedKey = r ^ 0x7c878add9414L;
            long serviceKey = r ^ 0x7da28321e39eL;
            AiTermsAction[] currentServices = getServices();
            Object[] allowedArgs = ReflectionHelper.args(allowedKey);
            Method allowedMethod = ReflectionHelper.findMethod(-11929243742387698L, r);
            boolean isAllowed = (Boolean) invokeUnwrapped(allowedMethod, null, allowedArgs);
            if (currentServices != null && !isAllowed) {
                Application application = ApplicationManager.getApplication();
                Object[] args = ReflectionHelper.emptyArgs();
                Method method = ReflectionHelper.findMethod(-102904122266805620L, r);
                isAllowed = (Boolean) invokeUnwrapped(method, application, args);
            }
            if (!isAllowed) {
                throw new IllegalStateException(decodeString(-563207790 - -(char) -882, -563207790 - -(char) -7307,
                        (int) r));
            }
            Object[] serviceArgs = ReflectionHelper.args(serviceKey);
            Method serviceMethod = ReflectionHelper.findMethod(-252818637823882405L, r);
            return (AiTermsAction) invokeUnwrapped(serviceMethod, null, serviceArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void validateIdentifier(@NotNull String s, long r) {
        try {
            AiTermsAction[] currentServices = getServices();
            char[] chars = s.toCharArray();
            int len = chars.length;
            int i = 0;
            while (i < len) {
                char c = chars[i];
                if (r >= 0L && currentServices != null) {
                    if (c != '_' && !Character.isLetterOrDigit(c)) {
                        throw new IllegalArgumentException(decodeString(391768230 + 9119, 391768230 + 26509, (int) r) + s);
                    }
                    i++;
                }
                if (currentServices == null) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static JBAccountInfoService.JbaLicense toLicense(LicensedAsset asset) {
        try {
            long r = 3946426881507L;
            Object[] args = ReflectionHelper.keyAssetArgs(r ^ 0x1b8fd6c3538aL, asset);
            Method method = ReflectionHelper.findMethod(6267131983683872043L, r);
            return (JBAccountInfoService.JbaLicense) invokeUnwrapped(method, null, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Invokes a reflectively resolved method and rethrows the target's own exception.
    private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    private static AiTermsAction[] services;

    public static void setServices(AiTermsAction[] services1) {
        services = services1;
    }

    public static AiTermsAction[] getServices() {
        return services;
    }

    static { setServices(new AiTermsAction[3]); }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] decoded = new String[23];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char segmentLength = '\u0006';
        boolean lastBlob = false;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0: mask = 48; break;
                    case 1: mask = 101; break;
                    case 2: mask = 121; break;
                    case 3: mask = 68; break;
                    case 4: mask = 50; break;
                    case 5: mask = 103; break;
                    default: mask = 99; break;
                }
                chars[k] = (char) (chars[k] ^ (122 ^ mask));
                k++;
            } while (k < chars.length);
            decoded[count++] = new String(chars).intern();
            // each further segment is preceded by its length
            if ((pos += segmentLength) < blobLength) {
                segmentLength = blob.charAt(pos);
            } else if (!lastBlob) {
                blob = "";
                blobLength = "".length();
                segmentLength = '\u001e';
                pos = -1;
                lastBlob = true;
            } else {
                break;
            }
        }
        encodedStrings = decoded;
        decodedStrings = new String[23];
    }

    private static String decodeString(int i, int i2, int i3) {
        int id = (i ^ i3 ^ 0xffffe3a5) & 0xffff;

        if(decodedStrings[id] == null) {
            char[] chars = encodedStrings[id].toCharArray();
            int base;

            switch((chars[0] & 0xff)) {
                case 0: base = 44; break;
                case 1: base = 189; break;
                case 2: base = 89; break;
                case 3: base = 187; break;
                case 4: base = 158; break;
                case 5: base = 201; break;
                case 6: base = 29; break;
                case 7: base = 210; break;
                case 8: base = 248; break;
                case 9: base = 170; break;
                case 10: base = 205; break;
                case 11: base = 84; break;
                case 12: base = 105; break;
                case 13: base = 95; break;
                case 14: base = 246; break;
                case 15: base = 27; break;
                case 16: base = 88; break;
                case 17: base = 55; break;
                case 18: base = 32; break;
                case 19: base = 70; break;
                case 20: base = 131; break;
                case 21: base = 141; break;
                case 22: base = 35; break;
                case 23: base = 4; break;
                case 24: base = 6; break;
                case 25: base = 146; break;
                case 26: base = 231; break;
                case 27: base = 62; break;
                case 28: base = 154; break;
                case 29: base = 71; break;
                case 30: base = 12; break;
                case 31: base = 122; break;
                case 32: base = 45; break;
                case 33: base = 253; break;
                case 34: base = 0; break;
                case 35: base = 252; break;
                case 36: base = 100; break;
                case 37: base = 74; break;
                case 38: base = 109; break;
                case 39: base = 234; break;
                case 40: base = 228; break;
                case 41: base = 56; break;
                case 42: base = 121; break;
                case 43: base = 54; break;
                case 44: base = 188; break;
                case 45: base = 144; break;
                case 46: base = 211; break;
                case 47: base = 67; break;
                case 48: base = 241; break;
                case 49: base = 31; break;
                case 50: base = 125; break;
                case 51: base = 198; break;
                case 52: base = 165; break;
                case 53: base = 129; break;
                case 54: base = 223; break;
                case 55: base = 18; break;
                case 56: base = 160; break;
                case 57: base = 30; break;
                case 58: base = 19; break;
                case 59: base = 219; break;
                case 60: base = 120; break;
                case 61: base = 69; break;
                case 62: base = 227; break;
                case 63: base = 76; break;
                case 64: base = 240; break;
                case 65: base = 199; break;
                case 66: base = 34; break;
                case 67: base = 213; break;
                case 68: base = 36; break;
                case 69: base = 119; break;
                case 70: base = 192; break;
                case 71: base = 87; break;
                case 72: base = 145; break;
                case 73: base = 50; break;
                case 74: base = 150; break;
                case 75: base = 225; break;
                case 76: base = 52; break;
                case 77: base = 139; break;
                case 78: base = 177; break;
                case 79: base = 151; break;
                case 80: base = 9; break;
                case 81: base = 190; break;
                case 82: base = 127; break;
                case 83: base = 153; break;
                case 84: base = 77; break;
                case 85: base = 51; break;
                case 86: base = 57; break;
                case 87: base = 183; break;
                case 88: base = 7; break;
                case 89: base = 130; break;
                case 90: base = 212; break;
                case 91: base = 91; break;
                case 92: base = 113; break;
                case 93: base = 208; break;
                case 94: base = 78; break;
                case 95: base = 251; break;
                case 96: base = 133; break;
                case 97: base = 46; break;
                case 98: base = 220; break;
                case 99: base = 147; break;
                case 100: base = 16; break;
                case 101: base = 162; break;
                case 102: base = 82; break;
                case 103: base = 79; break;
                case 104: base = 83; break;
                case 105: base = 39; break;
                case 106: base = 26; break;
                case 107: base = 117; break;
                case 108: base = 176; break;
                case 109: base = 98; break;
                case 110: base = 156; break;
                case 111: base = 152; break;
                case 112: base = 108; break;
                case 113: base = 168; break;
                case 114: base = 13; break;
                case 115: base = 116; break;
                case 116: base = 173; break;
                case 117: base = 5; break;
                case 118: base = 181; break;
                case 119: base = 92; break;
                case 120: base = 111; break;
                case 121: base = 159; break;
                case 122: base = 132; break;
                case 123: base = 200; break;
                case 124: base = 237; break;
                case 125: base = 42; break;
                case 126: base = 94; break;
                case 127: base = 38; break;
                case 128: base = 33; break;
                case 129: base = 72; break;
                case 130: base = 37; break;
                case 131: base = 22; break;
                case 132: base = 203; break;
                case 133: base = 221; break;
                case 134: base = 186; break;
                case 135: base = 140; break;
                case 136: base = 43; break;
                case 137: base = 142; break;
                case 138: base = 118; break;
                case 139: base = 157; break;
                case 140: base = 238; break;
                case 141: base = 21; break;
                case 142: base = 53; break;
                case 143: base = 155; break;
                case 144: base = 230; break;
                case 145: base = 3; break;
                case 146: base = 104; break;
                case 147: base = 101; break;
                case 148: base = 249; break;
                case 149: base = 193; break;
                case 150: base = 171; break;
                case 151: base = 73; break;
                case 152: base = 239; break;
                case 153: base = 184; break;
                case 154: base = 10; break;
                case 155: base = 167; break;
                case 156: base = 126; break;
                case 157: base = 174; break;
                case 158: base = 191; break;
                case 159: base = 80; break;
                case 160: base = 163; break;
                case 161: base = 216; break;
                case 162: base = 40; break;
                case 163: base = 65; break;
                case 164: base = 90; break;
                case 165: base = 247; break;
                case 166: base = 169; break;
                case 167: base = 99; break;
                case 168: base = 206; break;
                case 169: base = 229; break;
                case 170: base = 28; break;
                case 171: base = 137; break;
                case 172: base = 124; break;
                case 173: base = 8; break;
                case 174: base = 178; break;
                case 175: base = 149; break;
                case 176: base = 215; break;
                case 177: base = 1; break;
                case 178: base = 175; break;
                case 179: base = 112; break;
                case 180: base = 20; break;
                case 181: base = 110; break;
                case 182: base = 63; break;
                case 183: base = 60; break;
                case 184: base = 61; break;
                case 185: base = 24; break;
                case 186: base = 172; break;
                case 187: base = 48; break;
                case 188: base = 135; break;
                case 189: base = 17; break;
                case 190: base = 236; break;
                case 191: base = 136; break;
                case 192: base = 138; break;
                case 193: base = 233; break;
                case 194: base = 244; break;
                case 195: base = 224; break;
                case 196: base = 182; break;
                case 197: base = 103; break;
                case 198: base = 202; break;
                case 199: base = 222; break;
                case 200: base = 59; break;
                case 201: base = 194; break;
                case 202: base = 180; break;
                case 203: base = 218; break;
                case 204: base = 25; break;
                case 205: base = 81; break;
                case 206: base = 134; break;
                case 207: base = 207; break;
                case 208: base = 242; break;
                case 209: base = 23; break;
                case 210: base = 254; break;
                case 211: base = 41; break;
                case 212: base = 214; break;
                case 213: base = 204; break;
                case 214: base = 11; break;
                case 215: base = 107; break;
                case 216: base = 86; break;
                case 217: base = 58; break;
                case 218: base = 15; break;
                case 219: base = 166; break;
                case 220: base = 64; break;
                case 221: base = 245; break;
                case 222: base = 195; break;
                case 223: base = 47; break;
                case 224: base = 226; break;
                case 225: base = 143; break;
                case 226: base = 250; break;
                case 227: base = 209; break;
                case 228: base = 232; break;
                case 229: base = 49; break;
                case 230: base = 115; break;
                case 231: base = 235; break;
                case 232: base = 197; break;
                case 233: base = 2; break;
                case 234: base = 128; break;
                case 235: base = 196; break;
                case 236: base = 68; break;
                case 237: base = 96; break;
                case 238: base = 148; break;
                case 239: base = 14; break;
                case 240: base = 164; break;
                case 241: base = 97; break;
                case 242: base = 106; break;
                case 243: base = 123; break;
                case 244: base = 179; break;
                case 245: base = 85; break;
                case 246: base = 243; break;
                case 247: base = 114; break;
                case 248: base = 93; break;
                case 249: base = 185; break;
                case 250: base = 75; break;
                case 251: base = 217; break;
                case 252: base = 255; break;
                case 253: base = 161; break;
                case 254: base = 66; break;
                default: base = 102; break;
            }

            int mixed = i2 ^ i3;
            int k1 = (mixed & 0xff) - base;
            if (k1 < 0) {
                k1 += 256;
            }
            int k2 = ((mixed & 0xffff) >>> 8) - base;
            if (k2 < 0) {
                k2 += 256;
            }

            for(int k3 = 0; k3 < chars.length; k3++) {
                if(k3 % 2 == 0) {
                    chars[k3] = (char) (chars[k3] ^ k1);

                    k1 = ((k1 >>> 3 | k1 << 5) ^ chars[k3]) & 0xff;
                }
                else {
                    chars[k3] = (char) (chars[k3] ^ k2);

                    k2 = ((k2 >>> 3 | k2 << 5) ^ chars[k3]) & 0xff;
                }
            }

            decodedStrings[id] = new String(chars).intern();
        }

        return decodedStrings[id];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
