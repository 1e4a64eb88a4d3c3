/*
 * Tests PlayAppsChecker's two lookups, which are not public, by calling them through reflection,
 * chaining package to account and account to email. The reflective helper unwraps
 * InvocationTargetException, so the lookups' own exceptions reach the catch blocks with the type
 * they were thrown as.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lw.internalmarkiting.exceptions.AccountNotFoundException;
import com.lw.internalmarkiting.exceptions.EmailNotFoundException;
import com.lw.internalmarkiting.ui.PlayAppsChecker;

import org.junit.Test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * PlayAppsChecker maps a package to its publisher account and the account to its email
 * (its two package-private lookups); an unknown package throws AccountNotFoundException, an
 * unknown account (NONE included) EmailNotFoundException.
 */
public class PlayAppsCheckerTest {

    /**
     * Finds the static one-String method by name, opens its access and invokes it with a null
     * receiver; unwrapping the cause is what lets a test catch AccountNotFoundException directly.
     */
    private static String call(String method, String argument) throws Throwable {
        Method m = PlayAppsChecker.class.getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        try {
            return (String) m.invoke(null, argument);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static String email(String packageName) throws Throwable {
        // The inner call resolves the account and the outer one its email; an unknown package
        // throws before the email lookup is reached.
        return call("getAccountEmail", call("getAccountName", packageName));
    }

    @Test
    public void packagesMapToTheirPublishersAndEmails() throws Throwable {
        // The account is compared with the class constant, not a literal, so only the mapping
        // itself is under test.
        assertEquals(PlayAppsChecker.LASH_PASH_APPS, call("getAccountName", "com.miravio.flash.notification"));
        assertEquals("mapleleaf.studio@mail.example", email("com.miravio.flash.notification"));
        assertEquals("northwind.studio@mail.example", email("com.logicworms.liedetector"));
        assertEquals("alex.morgan@mail.example", email("com.gwnt.secure.applock"));
        assertEquals("silverfox.studio@mail.example", email("com.sg.share.all"));
        assertEquals("greenvalley.studio@mail.example", email("com.br.call.secure.applock"));
        assertEquals("cedarsoft@mail.example", email("com.logicworms.barcodereader"));
        assertEquals("orbitlabs@mail.example", email("com.allformat.video.player.app"));
    }

    @Test
    public void unknownPackageOrAccountThrows() throws Throwable {
        try {
            call("getAccountName", "com.example.unknown");
            fail();
        } catch (AccountNotFoundException expected) {
        }
        // NONE is a declared account constant yet has no email, so it throws just like a name the
        // table lacks.
        for (String account : new String[]{PlayAppsChecker.NONE, "Unknown Studio"}) {
            try {
                call("getAccountEmail", account);
                fail(account);
            } catch (EmailNotFoundException expected) {
            }
        }
    }
}
