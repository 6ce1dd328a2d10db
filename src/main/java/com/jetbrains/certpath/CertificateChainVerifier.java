package com.jetbrains.certpath;

import com.intellij.ide.actions.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;
import com.jetbrains.beans.CertifiedKey;
import com.jetbrains.beans.CrlSource;
import com.jetbrains.security.beans.crypto.asymmetric.rsa.params.RsaKeyParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainVerifier {
    private final CertifiedKey holder;
    private static String[] strings;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Unpacks the encrypted string table.
    static {
        String[] decoded = new String[8];
        String[] initialStrings = new String[5];
        int count = 0;
        setStrings(initialStrings);
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0005';
        int offset = -1;
        readChunks:
        while (true) {
            int chunkKey = 122;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            switch (stage) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = decoded;
                                    decryptedStrings = new String[8];
                                    break readChunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue readChunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = 'P';
                                    offset = -1;
                                    break;
                            }
                            chunkKey = 106;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 29;
                            break;
                        case 1:
                            mask = 53;
                            break;
                        case 2:
                            mask = 1;
                            break;
                        case 3:
                            mask = 49;
                            break;
                        case 4:
                            mask = 83;
                            break;
                        case 5:
                            mask = 127;
                            break;
                        default:
                            mask = 37;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
                    index++;
                    checkEnd = true;
                }
            }
        }
    }

    public CertificateChainVerifier(CertifiedKey holder) {
        this.holder = holder;
    }

    @NotNull
    protected Object readCertificate(long key) throws Exception {
        try {
            Object[] factoryArgs = ReflectionHelper.args(decryptString(685627170 + 15537, 685627170 + 17863, (int) key));
            Method getFactory = ReflectionHelper.method(-2215530954481163655L, key);
            Object factory;
            try {
                factory = getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object holderData = ReflectionHelper.field(-2214639059242005034L, key).get(this);
            Object[] streamArgs = ReflectionHelper.args(
                    new ByteArrayInputStream((byte[]) ReflectionHelper.field(-2053629140630312353L, key).get(holderData)));
            Method generateCertificate = ReflectionHelper.method(-2213690304292287597L, key);
            try {
                return (Certificate) generateCertificate.invoke(factory, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NotNull
    public final Object validateChain(byte[] leafCert, Collection certChain, long key, boolean skipRevocationValidate)
            throws Exception {
        try {
            long anchorKey = key ^ 0x37447888b4ecL;
            long parsingMethod = key ^ 0x22cdded58498L;
            long keyType = key ^ 0x35cf4f35f3cfL;
            long signatureMethod = key ^ 0x3223bd7a8d5bL;
            long revocationSourceType = key ^ 0x282eb6bd9135L;
            String[] strings = getStrings();
            Object[] factoryArgs = ReflectionHelper.args(
                    decryptString(1347792810 + (char) -2156, -1347923880 - -(char) -499, (int) key));
            Method getFactory = ReflectionHelper.method(6173569849404167829L, key);
            CertificateFactory x509Factory;
            try {
                x509Factory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object holderData = ReflectionHelper.field(6172239115709610298L, key).get(this);
            Object[] holderStreamArgs = ReflectionHelper.args(
                    new ByteArrayInputStream((byte[]) ReflectionHelper.field(6299527933311995023L, key).get(holderData)));
            Method generateAll = ReflectionHelper.method(6173049287269330139L, key);
            Collection holderChain;
            try {
                holderChain = (Collection) generateAll.invoke(x509Factory, holderStreamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] leafArgs = ReflectionHelper.args(new ByteArrayInputStream(leafCert));
            Method generateLeaf = ReflectionHelper.method(6173119119221997439L, key);
            Object leafObject;
            try {
                leafObject = generateLeaf.invoke(x509Factory, leafArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            X509Certificate leaf = (X509Certificate) leafObject;
            Set scope = new HashSet<>();
            scope.add(leaf);
            boolean verified = false;
            int failureCode = 0;
            try {
                Object[] anchorArgs = ReflectionHelper.args(anchorKey);
                Method readAnchor = ReflectionHelper.method(6172320851172719663L, key);
                Object anchorObject;
                try {
                    anchorObject = readAnchor.invoke(this, anchorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                X509Certificate rootCertificate = (X509Certificate) anchorObject;
                X509CertSelector leafSelector = new X509CertSelector();
                Object[] selectorArgs = ReflectionHelper.args(leaf);
                Method selectLeaf = ReflectionHelper.method(6173206896189138316L, key);
                try {
                    selectLeaf.invoke(leafSelector, selectorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                PKIXBuilderParameters verifiedParams = new PKIXBuilderParameters(
                        Collections.singleton(new TrustAnchor(rootCertificate, null)), leafSelector);
                configureRevocation:
                {
                    Object checkerSource = strings;
                    if (key >= 0L) {
                        if (strings != null) {
                            Object[] disableArgs = ReflectionHelper.args(false);
                            Method setRevocation = ReflectionHelper.method(6173266636984223619L, key);
                            try {
                                setRevocation.invoke(verifiedParams, disableArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (skipRevocationValidate) {
                                break configureRevocation;
                            }
                        }
                        Object[] checkerReadArgs = ReflectionHelper.noArgs();
                        Method readChecker = ReflectionHelper.method(6172802850913489561L, key);
                        try {
                            checkerSource = readChecker.invoke(leaf, checkerReadArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] checkerArgs = ReflectionHelper.args(checkerSource);
                    Method applyChecker = ReflectionHelper.method(6172827871959049288L, key);
                    try {
                        applyChecker.invoke(verifiedParams, checkerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                verification:
                {
                    Iterator chainIterator = certChain.iterator();
                    Object builder;
                    collect:
                    {
                        addStore:
                        {
                            while (chainIterator.hasNext()) {
                                byte[] encoded = (byte[]) chainIterator.next();
                                Object[] encodedArgs = ReflectionHelper.args(new ByteArrayInputStream(encoded));
                                Method generateIntermediate = ReflectionHelper.method(6173119119221997439L, key);
                                Certificate intermediate;
                                try {
                                    intermediate = (Certificate) generateIntermediate.invoke(x509Factory, encodedArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                scope.add(intermediate);
                                builder = strings;
                                if (key < 0L) {
                                    break collect;
                                }
                                if (strings == null) {
                                    break addStore;
                                }
                            }
                            Object[] storeArgs = ReflectionHelper.args(
                                    decryptString(1347792810 + (char) -2157, -1347923880 - -(char) -9163, (int) key),
                                    new CollectionCertStoreParameters(scope));
                            Method getStore = ReflectionHelper.method(6172378381390872245L, key);
                            Object certStore;
                            try {
                                certStore = getStore.invoke(null, storeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] certStoreArgs = ReflectionHelper.args(certStore);
                            Method addCertStore = ReflectionHelper.method(6172905024667658557L, key);
                            try {
                                addCertStore.invoke(verifiedParams, certStoreArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] builderArgs = ReflectionHelper.args(
                                decryptString(1347792810 + (char) -2158, -1347923880 - -(char) -5380, (int) key));
                        Method getBuilder = ReflectionHelper.method(6172411236478857907L, key);
                        try {
                            builder = getBuilder.invoke(null, builderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] buildArgs = ReflectionHelper.args(verifiedParams);
                    Method build = ReflectionHelper.method(6172965522085286751L, key);
                    Object buildResult;
                    try {
                        buildResult = build.invoke(builder, buildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] pathArgs = ReflectionHelper.noArgs();
                    Method getPath = ReflectionHelper.method(6172496507405663389L, key);
                    CertPath path;
                    try {
                        path = (CertPath) getPath.invoke(buildResult, pathArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object validator = path;
                    if (key >= 0L) {
                        if (path == null) {
                            break verification;
                        }
                        Object[] validatorArgs = ReflectionHelper.args(
                                decryptString(1347792810 + (char) -2159, -1347923880 - -(char) -15250, (int) key));
                        Method getValidator = ReflectionHelper.method(6176460131083526168L, key);
                        try {
                            validator = getValidator.invoke(null, validatorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] validateArgs = ReflectionHelper.args(path, verifiedParams);
                    Method validate = ReflectionHelper.method(6172540796696181279L, key);
                    try {
                        verified = (CertPathValidatorResult) validate.invoke(validator, validateArgs) != null;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] certificatesArgs = ReflectionHelper.noArgs();
                    Method getCertificates = ReflectionHelper.method(6172606412448717808L, key);
                    List certificates;
                    try {
                        certificates = (List) getCertificates.invoke(path, certificatesArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (strings != null && certificates == null) {
                        break verification;
                    }
                    if (!certificates.isEmpty()) {
                        // Each certificate of the path plus the anchor must have signed the one before it.
                        List signers = new ArrayList<>(certificates);
                        signers.add(rootCertificate);
                        X509Certificate previous = null;
                        Iterator signerIterator = signers.iterator();
                        while (signerIterator.hasNext()) {
                            Certificate next = (Certificate) signerIterator.next();
                            X509Certificate current = X509Certificate.class.cast(next);
                            if (key <= 0L || strings == null) {
                                break;
                            }
                            if (previous == null) {
                                previous = current;
                                continue;
                            }
                            Object[] publicKeyArgs = ReflectionHelper.noArgs();
                            Method getPublicKey = ReflectionHelper.method(6173482342398962803L, key);
                            PublicKey publicKey;
                            try {
                                publicKey = (PublicKey) getPublicKey.invoke(current, publicKeyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] algorithmArgs = ReflectionHelper.noArgs();
                            Method getAlgorithm = ReflectionHelper.method(6176504365660925482L, key);
                            String algorithm;
                            try {
                                algorithm = (String) getAlgorithm.invoke(previous, algorithmArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] holderArgs = ReflectionHelper.args(algorithm, parsingMethod);
                            Method findHolder = ReflectionHelper.method(6171642194399747184L, key);
                            CertifiedKey resultHolder;
                            try {
                                resultHolder = (CertifiedKey) findHolder.invoke(null, holderArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (resultHolder != null && publicKey instanceof RSAPublicKey) {
                                RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                                Object[] modulusArgs = ReflectionHelper.noArgs();
                                Method getModulus = ReflectionHelper.method(6171768764238071483L, key);
                                BigInteger modulus;
                                try {
                                    modulus = (BigInteger) getModulus.invoke(modulusKey, modulusArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                                Object[] exponentArgs = ReflectionHelper.noArgs();
                                Method getExponent = ReflectionHelper.method(6171889327989254758L, key);
                                BigInteger exponent;
                                try {
                                    exponent = (BigInteger) getExponent.invoke(exponentKey, exponentArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                RsaKeyParams keyParams = new RsaKeyParams(false, modulus, keyType, exponent);
                                Object[] signedDataArgs = ReflectionHelper.noArgs();
                                Method getSignedData = ReflectionHelper.method(6176596638425674937L, key);
                                byte[] signedData;
                                try {
                                    signedData = (byte[]) getSignedData.invoke(previous, signedDataArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] signatureBytesArgs = ReflectionHelper.noArgs();
                                Method getSignatureBytes = ReflectionHelper.method(6176621077848689649L, key);
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = (byte[]) getSignatureBytes.invoke(previous, signatureBytesArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] verifyArgs = ReflectionHelper.args(resultHolder, keyParams, signedData,
                                        signatureBytes, signatureMethod);
                                Method verifyWithHolder = ReflectionHelper.method(6171363058625174204L, key);
                                try {
                                    verified = (Boolean) verifyWithHolder.invoke(null, verifyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } else {
                                Object[] signatureArgs = ReflectionHelper.args(algorithm);
                                Method getSignature = ReflectionHelper.method(6316693369581215521L, key);
                                Object signatureObject;
                                try {
                                    signatureObject = getSignature.invoke(null, signatureArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Signature signature = (Signature) signatureObject;
                                Object[] initArgs = ReflectionHelper.args(publicKey);
                                Method initVerify = ReflectionHelper.method(6176169238271580938L, key);
                                try {
                                    initVerify.invoke(signature, initArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] signedDataArgs = ReflectionHelper.noArgs();
                                Method getSignedData = ReflectionHelper.method(6176596638425674937L, key);
                                byte[] signedData;
                                try {
                                    signedData = (byte[]) getSignedData.invoke(previous, signedDataArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] updateArgs = ReflectionHelper.args(signedData);
                                Method update = ReflectionHelper.method(6316515511899881283L, key);
                                try {
                                    update.invoke(signature, updateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] signatureBytesArgs = ReflectionHelper.noArgs();
                                Method getSignatureBytes = ReflectionHelper.method(6176621077848689649L, key);
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = (byte[]) getSignatureBytes.invoke(previous, signatureBytesArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] verifyArgs = ReflectionHelper.args(signatureBytes);
                                Method verify = ReflectionHelper.method(6320584928719759104L, key);
                                try {
                                    verified = (Boolean) verify.invoke(signature, verifyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            if (verified && publicKey instanceof RSAPublicKey) {
                                RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                                Object[] exponentArgs = ReflectionHelper.noArgs();
                                Method getExponent = ReflectionHelper.method(6171889327989254758L, key);
                                Object exponentValue;
                                try {
                                    exponentValue = getExponent.invoke(exponentKey, exponentArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                                Object[] modulusArgs = ReflectionHelper.noArgs();
                                Method getModulus = ReflectionHelper.method(6171768764238071483L, key);
                                Object modulusValue;
                                try {
                                    modulusValue = getModulus.invoke(modulusKey, modulusArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] testArgs = ReflectionHelper.args(exponentValue, modulusValue);
                                Method createTest = ReflectionHelper.method(6176236426877760631L, key);
                                Supplier supplier;
                                try {
                                    supplier = (Supplier) createTest.invoke(null, testArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (!(Boolean) supplier.get()) {
                                    verified = false;
                                    failureCode = 1;
                                }
                            }
                            if (!verified) {
                                break;
                            }
                            previous = current;
                        }
                    }
                }
            } catch (Exception e) {
                verified = false;
                failureCode = 2;
            }
            if (key >= 0L && verified) {
                // Every certificate seen so far is checked against each revocation list of the holder.
                Iterator crlIterator = holderChain.iterator();
                boolean hasNext = crlIterator.hasNext();
                nextCrl:
                while (true) {
                    if (!hasNext) {
                        Object[] sourceArgs = ReflectionHelper.args(leaf, revocationSourceType);
                        Method createSource = ReflectionHelper.method(6275152634361889022L, key);
                        CrlSource source;
                        try {
                            source = (CrlSource) createSource.invoke(null, sourceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (AiTermsAction.current() == null) {
                            setStrings(new String[1]);
                        }
                        return source;
                    }
                    CRL crl = (CRL) crlIterator.next();
                    Iterator scopeIterator = scope.iterator();
                    boolean more = scopeIterator.hasNext();
                    while (true) {
                        if (!more) {
                            if (strings == null) {
                                hasNext = false;
                                continue nextCrl;
                            }
                            hasNext = crlIterator.hasNext();
                            continue nextCrl;
                        }
                        Certificate candidate = (Certificate) scopeIterator.next();
                        Object[] revokedArgs = ReflectionHelper.args(candidate);
                        Method isRevoked = ReflectionHelper.method(6172721227760330807L, key);
                        boolean revoked;
                        try {
                            revoked = (Boolean) isRevoked.invoke(crl, revokedArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (strings == null) {
                            hasNext = revoked;
                            continue nextCrl;
                        }
                        if (key <= 0L) {
                            more = revoked;
                            continue;
                        }
                        if (revoked) {
                            throw new ChainRevokedException(this,
                                    decryptString(1347792810 + (char) -2162, 1347923880 - (char) -852, (int) key));
                        }
                        more = scopeIterator.hasNext();
                    }
                }
            }
            String reason = failureCode > 0
                    ? decryptString(1347792810 + (char) -2160, 1347792810 + (char) -9354, (int) key) + failureCode + ""
                    : "";
            throw new ValidationException(this,
                    decryptString(1347792810 + (char) -2161, 1347923880 - (char) -1416, (int) key) + reason);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Supplier<Boolean> probablePrimeTest(BigInteger exponent, BigInteger modulus) {
        return () -> {
            try {
                long key = 136267509080841L;
                long modExpKey = key ^ 0x48ad8f0d9699L;
                String[] strings = getStrings();
                Object[] bitLengthArgs = ReflectionHelper.noArgs();
                Method bitLength = ReflectionHelper.method(2340434599394691835L, key);
                int bits;
                try {
                    bits = (Integer) bitLength.invoke(modulus, bitLengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger candidate = new BigInteger(Math.max(bits >> 1, 128), new Random());
                Object[] firstArgs = ReflectionHelper.args(candidate);
                Method firstStep = ReflectionHelper.method(2340376620082155820L, key);
                Object firstResult;
                try {
                    firstResult = firstStep.invoke(modulus, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondArgs = ReflectionHelper.args(modulus);
                Method secondStep = ReflectionHelper.method(2340490757797572111L, key);
                Object secondResult;
                try {
                    secondResult = secondStep.invoke(firstResult, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] compareArgs = ReflectionHelper.args(secondResult);
                Method compare = ReflectionHelper.method(2339815086041074876L, key);
                boolean matches;
                try {
                    matches = (Boolean) compare.invoke(candidate, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (strings == null) {
                    return matches;
                }
                if (!matches) {
                    return false;
                }
                // The library result is compared with the reflective exponentiation below.
                Object[] powerArgs = ReflectionHelper.args(exponent, modulus);
                Method power = ReflectionHelper.method(2341112469413874318L, key);
                Object expected;
                try {
                    expected = power.invoke(candidate, powerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] modExpArgs = ReflectionHelper.args(candidate, modExpKey, exponent, modulus);
                Method customModExp = ReflectionHelper.method(2341055268394863743L, key);
                Object actual;
                try {
                    actual = customModExp.invoke(null, modExpArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] actualArgs = ReflectionHelper.args(actual);
                Method compareResults = ReflectionHelper.method(2339815086041074876L, key);
                try {
                    matches = (Boolean) compareResults.invoke(expected, actualArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return matches;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        };
    }

    // Exponentiation loop whose BigInteger operations are resolved by reflection.
    private static Object modExp(BigInteger base, long key, BigInteger exponent, BigInteger modulus) {
        try {
            String[] strings = getStrings();
            BigInteger result = (BigInteger) ReflectionHelper.field(-5268757861792979753L, key).get(null);
            checkModulus:
            {
                Object[] equalsArgs = strings;
                if (key >= 0L) {
                    if (equalsArgs == null) {
                        break checkModulus;
                    }
                    equalsArgs = ReflectionHelper.args(modulus);
                }
                Method equalsMethod = ReflectionHelper.method(-5268655481511372251L, key);
                boolean trivial;
                try {
                    trivial = (Boolean) equalsMethod.invoke(result, equalsArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (trivial) {
                    return (BigInteger) ReflectionHelper.field(-5268616057395245222L, key).get(null);
                }
                result = (BigInteger) ReflectionHelper.field(-5268757861792979753L, key).get(null);
            }
            Object[] reduceArgs = ReflectionHelper.args(modulus);
            Method reduce = ReflectionHelper.method(-5268543764966246250L, key);
            BigInteger power;
            try {
                power = (BigInteger) reduce.invoke(base, reduceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                Object[] signArgs = ReflectionHelper.args(ReflectionHelper.field(-5268616057395245222L, key).get(null));
                Method compare = ReflectionHelper.method(-5268483049041648297L, key);
                int sign;
                try {
                    sign = (Integer) compare.invoke(exponent, signArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (sign <= 0 && key > 0L) {
                    return result;
                }
                if (strings == null) {
                    return exponent;
                }
                Object[] bitArgs = ReflectionHelper.args(0);
                Method testBit = ReflectionHelper.method(-5268403812942962162L, key);
                boolean odd;
                try {
                    odd = (Boolean) testBit.invoke(exponent, bitArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (odd) {
                    Object[] multiplyArgs = ReflectionHelper.args(power);
                    Method multiply = ReflectionHelper.method(-5268329219872650297L, key);
                    Object product;
                    try {
                        product = multiply.invoke(result, multiplyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] productModArgs = ReflectionHelper.args(modulus);
                    Method reduceProduct = ReflectionHelper.method(-5268543764966246250L, key);
                    try {
                        result = (BigInteger) reduceProduct.invoke(product, productModArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] shiftArgs = ReflectionHelper.args(1);
                Method shiftRight = ReflectionHelper.method(-5268277435969953167L, key);
                try {
                    exponent = (BigInteger) shiftRight.invoke(exponent, shiftArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] squareArgs = ReflectionHelper.args(power);
                Method square = ReflectionHelper.method(-5268329219872650297L, key);
                Object squared;
                try {
                    squared = square.invoke(power, squareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] squareModArgs = ReflectionHelper.args(modulus);
                Method reduceSquare = ReflectionHelper.method(-5268543764966246250L, key);
                try {
                    power = (BigInteger) reduceSquare.invoke(squared, squareModArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void setStrings(String[] strings) {
        CertificateChainVerifier.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

    // Decodes one entry of the string table and caches it.
    private static String decryptString(int id, int salt, int key) {
        int index = (id ^ key ^ 0xfffff1f8) & 0xffff;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 10; break;
                case 1: seed = 13; break;
                case 2: seed = 136; break;
                case 3: seed = 211; break;
                case 4: seed = 217; break;
                case 5: seed = 172; break;
                case 6: seed = 69; break;
                case 7: seed = 229; break;
                case 8: seed = 80; break;
                case 9: seed = 46; break;
                case 10: seed = 179; break;
                case 11: seed = 173; break;
                case 12: seed = 248; break;
                case 13: seed = 236; break;
                case 14: seed = 37; break;
                case 15: seed = 110; break;
                case 16: seed = 9; break;
                case 17: seed = 180; break;
                case 18: seed = 60; break;
                case 19: seed = 43; break;
                case 20: seed = 181; break;
                case 21: seed = 85; break;
                case 22: seed = 52; break;
                case 23: seed = 123; break;
                case 24: seed = 75; break;
                case 25: seed = 232; break;
                case 26: seed = 239; break;
                case 27: seed = 210; break;
                case 28: seed = 184; break;
                case 29: seed = 130; break;
                case 30: seed = 73; break;
                case 31: seed = 78; break;
                case 32: seed = 151; break;
                case 33: seed = 32; break;
                case 34: seed = 169; break;
                case 35: seed = 143; break;
                case 36: seed = 255; break;
                case 37: seed = 193; break;
                case 38: seed = 108; break;
                case 39: seed = 96; break;
                case 40: seed = 114; break;
                case 41: seed = 59; break;
                case 42: seed = 39; break;
                case 43: seed = 230; break;
                case 44: seed = 124; break;
                case 45: seed = 65; break;
                case 46: seed = 253; break;
                case 47: seed = 205; break;
                case 48: seed = 240; break;
                case 49: seed = 183; break;
                case 50: seed = 237; break;
                case 51: seed = 57; break;
                case 52: seed = 235; break;
                case 53: seed = 4; break;
                case 54: seed = 68; break;
                case 55: seed = 31; break;
                case 56: seed = 206; break;
                case 57: seed = 215; break;
                case 58: seed = 51; break;
                case 59: seed = 33; break;
                case 60: seed = 83; break;
                case 61: seed = 168; break;
                case 62: seed = 107; break;
                case 63: seed = 38; break;
                case 64: seed = 12; break;
                case 65: seed = 66; break;
                case 66: seed = 228; break;
                case 67: seed = 127; break;
                case 68: seed = 167; break;
                case 69: seed = 164; break;
                case 70: seed = 154; break;
                case 71: seed = 128; break;
                case 72: seed = 175; break;
                case 73: seed = 189; break;
                case 74: seed = 15; break;
                case 75: seed = 27; break;
                case 76: seed = 93; break;
                case 77: seed = 252; break;
                case 78: seed = 82; break;
                case 79: seed = 231; break;
                case 80: seed = 170; break;
                case 81: seed = 22; break;
                case 82: seed = 135; break;
                case 83: seed = 148; break;
                case 84: seed = 56; break;
                case 85: seed = 226; break;
                case 86: seed = 137; break;
                case 87: seed = 29; break;
                case 88: seed = 214; break;
                case 89: seed = 122; break;
                case 90: seed = 0; break;
                case 91: seed = 197; break;
                case 92: seed = 117; break;
                case 93: seed = 225; break;
                case 94: seed = 100; break;
                case 95: seed = 54; break;
                case 96: seed = 24; break;
                case 97: seed = 49; break;
                case 98: seed = 112; break;
                case 99: seed = 254; break;
                case 100: seed = 63; break;
                case 101: seed = 36; break;
                case 102: seed = 223; break;
                case 103: seed = 234; break;
                case 104: seed = 243; break;
                case 105: seed = 249; break;
                case 106: seed = 213; break;
                case 107: seed = 174; break;
                case 108: seed = 121; break;
                case 109: seed = 155; break;
                case 110: seed = 30; break;
                case 111: seed = 212; break;
                case 112: seed = 87; break;
                case 113: seed = 11; break;
                case 114: seed = 105; break;
                case 115: seed = 163; break;
                case 116: seed = 45; break;
                case 117: seed = 7; break;
                case 118: seed = 115; break;
                case 119: seed = 244; break;
                case 120: seed = 81; break;
                case 121: seed = 141; break;
                case 122: seed = 17; break;
                case 123: seed = 120; break;
                case 124: seed = 150; break;
                case 125: seed = 245; break;
                case 126: seed = 187; break;
                case 127: seed = 157; break;
                case 128: seed = 16; break;
                case 129: seed = 196; break;
                case 130: seed = 97; break;
                case 131: seed = 153; break;
                case 132: seed = 48; break;
                case 133: seed = 44; break;
                case 134: seed = 99; break;
                case 135: seed = 185; break;
                case 136: seed = 195; break;
                case 137: seed = 139; break;
                case 138: seed = 220; break;
                case 139: seed = 94; break;
                case 140: seed = 119; break;
                case 141: seed = 138; break;
                case 142: seed = 134; break;
                case 143: seed = 160; break;
                case 144: seed = 227; break;
                case 145: seed = 145; break;
                case 146: seed = 133; break;
                case 147: seed = 198; break;
                case 148: seed = 250; break;
                case 149: seed = 40; break;
                case 150: seed = 129; break;
                case 151: seed = 72; break;
                case 152: seed = 209; break;
                case 153: seed = 26; break;
                case 154: seed = 177; break;
                case 155: seed = 186; break;
                case 156: seed = 158; break;
                case 157: seed = 162; break;
                case 158: seed = 146; break;
                case 159: seed = 21; break;
                case 160: seed = 98; break;
                case 161: seed = 201; break;
                case 162: seed = 101; break;
                case 163: seed = 140; break;
                case 164: seed = 20; break;
                case 165: seed = 62; break;
                case 166: seed = 92; break;
                case 167: seed = 113; break;
                case 168: seed = 247; break;
                case 169: seed = 91; break;
                case 170: seed = 76; break;
                case 171: seed = 70; break;
                case 172: seed = 149; break;
                case 173: seed = 2; break;
                case 174: seed = 251; break;
                case 175: seed = 182; break;
                case 176: seed = 152; break;
                case 177: seed = 190; break;
                case 178: seed = 79; break;
                case 179: seed = 19; break;
                case 180: seed = 41; break;
                case 181: seed = 34; break;
                case 182: seed = 176; break;
                case 183: seed = 165; break;
                case 184: seed = 53; break;
                case 185: seed = 84; break;
                case 186: seed = 47; break;
                case 187: seed = 200; break;
                case 188: seed = 111; break;
                case 189: seed = 131; break;
                case 190: seed = 238; break;
                case 191: seed = 218; break;
                case 192: seed = 233; break;
                case 193: seed = 144; break;
                case 194: seed = 61; break;
                case 195: seed = 102; break;
                case 196: seed = 241; break;
                case 197: seed = 6; break;
                case 198: seed = 5; break;
                case 199: seed = 125; break;
                case 200: seed = 14; break;
                case 201: seed = 64; break;
                case 202: seed = 192; break;
                case 203: seed = 23; break;
                case 204: seed = 118; break;
                case 205: seed = 222; break;
                case 206: seed = 58; break;
                case 207: seed = 224; break;
                case 208: seed = 103; break;
                case 209: seed = 161; break;
                case 210: seed = 104; break;
                case 211: seed = 159; break;
                case 212: seed = 126; break;
                case 213: seed = 202; break;
                case 214: seed = 74; break;
                case 215: seed = 95; break;
                case 216: seed = 147; break;
                case 217: seed = 86; break;
                case 218: seed = 204; break;
                case 219: seed = 106; break;
                case 220: seed = 221; break;
                case 221: seed = 89; break;
                case 222: seed = 207; break;
                case 223: seed = 116; break;
                case 224: seed = 156; break;
                case 225: seed = 208; break;
                case 226: seed = 203; break;
                case 227: seed = 71; break;
                case 228: seed = 199; break;
                case 229: seed = 109; break;
                case 230: seed = 67; break;
                case 231: seed = 132; break;
                case 232: seed = 3; break;
                case 233: seed = 194; break;
                case 234: seed = 42; break;
                case 235: seed = 216; break;
                case 236: seed = 88; break;
                case 237: seed = 18; break;
                case 238: seed = 35; break;
                case 239: seed = 90; break;
                case 240: seed = 142; break;
                case 241: seed = 77; break;
                case 242: seed = 171; break;
                case 243: seed = 8; break;
                case 244: seed = 28; break;
                case 245: seed = 191; break;
                case 246: seed = 219; break;
                case 247: seed = 242; break;
                case 248: seed = 1; break;
                case 249: seed = 25; break;
                case 250: seed = 246; break;
                case 251: seed = 50; break;
                case 252: seed = 188; break;
                case 253: seed = 166; break;
                case 254: seed = 55; break;
                default: seed = 178; break;
            }
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char value = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (value ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
