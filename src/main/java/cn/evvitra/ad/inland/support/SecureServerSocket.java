package cn.evvitra.ad.inland.support;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Server socket type that also exposes a certificate and a private key.
 */
public interface SecureServerSocket extends ServerSocketBase {
    @Override
    void stop();

    @Override
    int getLocalPort();

    Certificate getCertificate();

    PrivateKey getPrivateKey();
}
