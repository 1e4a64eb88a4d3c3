/*
 * Resolves an application package ID to the constant of the account that lists it, and that
 * constant to a contact email. getAccountName runs a fixed chain of per-account switch predicates
 * and returns the constant for the first one that matches. getAccountEmail then switches on that
 * constant. Each step throws its own exception for input it does not cover, so a new package or a
 * new account needs an entry in the matching method.
 */
package com.lw.internalmarkiting.ui;

import com.lw.internalmarkiting.exceptions.AccountNotFoundException;
import com.lw.internalmarkiting.exceptions.EmailNotFoundException;

public class PlayAppsChecker {
    /**
     * getAccountEmail uses these as case labels, which is allowed because they are compile-time
     * constant Strings. An added account therefore needs both a constant here and a case there.
     */
    public static final String LOGIC_WORMS_APPS = "Northwind Studio";
    public static final String LASH_PASH_APPS = "Maple Leaf Studio";
    public static final String CHRIS_WILLIAMS = "Alex Morgan";
    public static final String SMART_GORILLA = "Silver Fox Studio";
    public static final String BLUE_RAY_APPS = "Green Valley Studio";
    public static final String SOFT_TECHNOLOGIZ = "Cedar Soft";
    public static final String TECHNOLOGICS = "Orbit Labs";
    /**
     * Neither method returns NONE. Passing it to getAccountEmail falls to the default branch and
     * throws EmailNotFoundException.
     */
    public static final String NONE = "";

    /**
     * Each is* predicate is an exact, case-sensitive string switch over one account's package IDs.
     * Any ID not listed, including a near match, returns false, and a null ID throws
     * NullPointerException.
     */
    private static boolean isLogicWormApp(String applicationId) {
        switch (applicationId) {
            case "com.logicworms.liedetector":
            case "com.tm.radiation.meetr":
            case "com.tm.barcode.reader":
            case "com.tm.caller.name.announcer":
            case "com.tm.flashlight.call.and.sms":
            case "com.logicworms.quizzer.testskills.learn.quizapp":
            case "com.uv.light.simulator.camera.affect.bulb":
            case "com.tapslide.slideshowmaker.photoslideshow.photovideomaker":
            case "logicwarms.com.netspeedtest":
            case "com.tm.secure.call":
            case "com.food.chicken.cooking.KitchenChiefRecipes":
            case "com.logicworms.toolkit.toolsbox.alltools.smarttools":
            case "com.logicworms.freevpn.supervpn.turbovpn.proxymaster":
                return true;
            default:
                return false;
        }
    }

    private static boolean isLashPashApp(String applicationId) {
        switch (applicationId) {
            case "com.miravio.photoeditor.collagemaker":
            case "com.LashPashApps.DontTouchMyPhone.AntiTheftAlarm":
            case "com.miravio.cna":
            case "com.miravio.flash.notification":
            case "com.miravio.video.thumbnail.maker.fb.cover.photo.creator":
            case "com.miravio.noisedetector.soundmeter.dbmeter":
            case "com.miravio.luncher.s7.edge":
            case "com.miravio.luncher.s6.edge":
            case "com.miravio.samsung.galaxy.s8.edge.launcher.theme":
            case "com.miravio.flashlight.alert.call.and.sms":
            case "com.miravio.whatsdownload.unseen":
            case "com.miravio.secure.call":
            case "com.miravio.screencallerid.callertheme":
            case "com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp":
                return true;
            default:
                return false;
        }
    }

    private static boolean isChrisWilliamsApp(String applicationId) {
        switch (applicationId) {
            case "com.alexmorgan.frequencysound.frequencygenerator":
            case "com.alexxmorgan.uv.light.simulator.uv.camera.uv.lamp.light":
            case "com.alexxmorgan.fake.callerid.fakecall.prankcall.app":
            case "com.alexxmorgan.hiddenchat.nolastseen.hidestatus.unseen":
            case "com.gwnt.secure.applock":
            case "com.gwnt.name.announcer":
            case "com.gwnt.flashlight.alert.call.and.sms":
                return true;
            default:
                return false;
        }
    }

    private static boolean isSmartGorillaApp(String applicationId) {
        switch (applicationId) {
            case "com.homeworkout.fitness.exercise.stayhome.stayfit.app":
            case "com.smartgorilla.drs.deletedphotorecovery.videorecovery.datarecoverysoftware":
            case "com.sg.share.all":
            case "dev.jdoe.quotesforu":
            case "com.sg.whatsdowanload.unseen":
            case "com.sg.flash.on.call.and.sms":


                return true;
            default:
                return false;
        }
    }

    /**
     * Fifteen IDs resolve to BLUE_RAY_APPS, including entries whose package prefix differs from
     * the rest of the group.
     */
    private static boolean isBlueRayApp(String applicationId) {
        switch (applicationId) {
            case "com.blueray.fakecalls.prankcall.fakecallerid":
            case "com.statussaver.videosaver":
            case "com.br.caller.name.announcer":
            case "com.blueray.junkcleaner.booster.cpucooler":
            case "com.br.samsung.galaxy.s7.edge.launcher.theme":
            case "com.br.samsung.galaxy.j7.prime.launcher.theme":
            case "com.br.flashlight.flashalert.call.and.sms":
            case "com.br.screencallerid.callertheme.callscreen":
            case "com.br.whatsdowanload.unseen":
            case "com.br.freesticker.cutestickers.stickers":
            case "com.br.metaldetector.goldfinder.silverfinder":
            case "com.br.spiritlevel.bubblelevel.preciselevel":
            case "com.postermaker.flyermaker.desginmaker.graphicdesign":
            case "com.oldage.face.oldfacemaker.faceapp":
            case "com.br.call.secure.applock":

                return true;
            default:
                return false;
        }
    }

    /**
     * Membership follows these lists, not the package prefix. For example, the com.logicworms
     * barcode ID here resolves to SOFT_TECHNOLOGIZ because isLogicWormApp does not list it.
     */
    private static boolean isSoftTechnologizApp(String applicationId) {
        switch (applicationId) {
            case "com.softtechnologiz.fakecallerid.prankcall":
            case "com.softtechnologiz.dbmeter.deciblemeter.soundmeter":
            case "com.softtechnologiz.metaldetector.goldfinder":
            case "com.softtechnologiz.radiationmeter.radiationdetector":
            case "com.logicworms.barcodereader":
            case "com.softtechnologiz.altameter":

                return true;
            default:
                return false;
        }
    }

    private static boolean isTechnologicsApp(String applicationId) {
        switch (applicationId) {
            case "com.technologic.supercleaner.phonebooster.junkcleaner":
            case "com.technologics.social.statussaver.storysaver.downloader":
            case "com.technologics.fakecallerid.prankcall.fakecall":
            case "com.allformat.video.player.app":
            case "com.technologics.ultraviolet.light.simulation.app":
            case "com.musicplayer.equalizer.bassbooster.audioplayer":
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks the groups in the order written and returns on the first hit, so an ID listed in two
     * predicates would resolve to the earlier one. Example: "com.sg.share.all" fails the first
     * three predicates, matches isSmartGorillaApp and yields SMART_GORILLA, for which
     * getAccountEmail returns that account's address.
     */
    static String getAccountName(String applicationId) {
        if (isLogicWormApp(applicationId)) {
            return LOGIC_WORMS_APPS;
        }
        if (isLashPashApp(applicationId)) {
            return LASH_PASH_APPS;
        }
        if (isChrisWilliamsApp(applicationId)) {
            return CHRIS_WILLIAMS;
        }
        if (isSmartGorillaApp(applicationId)) {
            return SMART_GORILLA;
        }
        if (isBlueRayApp(applicationId)) {
            return BLUE_RAY_APPS;
        }
        if (isSoftTechnologizApp(applicationId)) {
            return SOFT_TECHNOLOGIZ;
        }
        if (isTechnologicsApp(applicationId)) {
            return TECHNOLOGICS;
        }
        // Reached only when none of the seven predicates matches. The message does not include the
        // package ID.
        throw new AccountNotFoundException("Account Name for this package name is not found. " +
                "If this is a new app then add its package name to the specific " +
                "method for generating Required Account Name.");
    }

    /**
     * Maps each of the seven account constants to one address. The switch compares string
     * contents, so an equal string built elsewhere matches too.
     */
    static String getAccountEmail(String accountName) {
        switch (accountName) {
            case SMART_GORILLA:
                return "silverfox.studio@mail.example";
            case LOGIC_WORMS_APPS:
                return "northwind.studio@mail.example";
            case LASH_PASH_APPS:
                return "mapleleaf.studio@mail.example";
            case CHRIS_WILLIAMS:
                return "alex.morgan@mail.example";
            case BLUE_RAY_APPS:
                return "greenvalley.studio@mail.example";
            case SOFT_TECHNOLOGIZ:
                return "cedarsoft@mail.example";
            case TECHNOLOGICS:
                return "orbitlabs@mail.example";
            default:
                // Any other value ends here, including NONE or a name that differs in spacing or
                // case. A null name throws NullPointerException before any case is compared.
                throw new EmailNotFoundException("Email for this account is not found. " +
                        "If this is a new account then add new case for this account.");
        }
    }

}
