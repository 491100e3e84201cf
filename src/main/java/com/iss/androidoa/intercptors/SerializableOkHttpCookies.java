/*
 * Wraps an OkHttp Cookie so it can go through Java serialization. writeObject flattens the wrapped
 * cookie into a fixed sequence of fields, and readObject reads that sequence back and builds a new
 * Cookie from it. The rebuilt cookie is kept in a separate field, and getCookies returns it in
 * preference to the one given to the constructor.
 */
package com.iss.androidoa.intercptors;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 包裹Cookie，便于序列化，该类实现了{@link Serializable}接口
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so the default serializer skips them and their state travels only
     * through the custom writeObject and readObject below.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookies = cookie;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * 自定义序列化：Cookie类没有实现{@link Serializable}接口，
     * 因此不能直接被序列化，需要在writeObject方法中自实现
     *
     * @param out 输出流
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * 自定义反序列化：Cookie类没有实现{@link Serializable}接口，
     * 因此不能直接被反序列化，需要在readObject方法中自实现
     *
     * @param in 输入流
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Fields are read in exactly the order writeObject wrote them: name, value, expiry,
        // domain, path, then four flags. Changing one side without the other misaligns the stream.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        final boolean hostOnly = in.readBoolean();
        // persistent 标志被读出但不使用
        in.readBoolean();

        Cookie.Builder buider = new Cookie.Builder();
        buider.name(name);
        buider.value(value);
        buider.expiresAt(expiresAt);
        // hostOnly decides whether the domain is restored as host-only or as a domain that also
        // matches subdomains.
        buider = hostOnly ? buider.hostOnlyDomain(domain) : buider.domain(domain);
        buider = buider.path(path);
        buider = secure ? buider.secure() : buider;
        buider = httpOnly ? buider.httpOnly() : buider;
        clientCookies = buider.build();
    }
}
