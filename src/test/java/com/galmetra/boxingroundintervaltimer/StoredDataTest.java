/*
 * Tests how SettingsStore rebuilds the saved training plan from the JSON text in the data
 * preferences, how TrainingObject.init derives totals, and how promo app entries are read from XML
 * or from older stored JSON. load writes raw text and reloads the store, so each case starts from
 * exactly that text.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {

    private static TrainingObject load(String stored) {
        // commit writes synchronously, so the text is in place when SettingsStore.load reads it.
        AppHost.context().getSharedPreferences("data", 0).edit().putString("trainingObject", stored).commit();
        SettingsStore.load(AppHost.context());
        return SettingsStore.trainingObject;
    }

    @Test
    public void planInTheOlderFormatStillLoadsWithItsStoredTotals() {
        // The older short-key format still loads. 999 is not 4 rounds of 120000 plus rests, so the
        // stored totals are kept rather than recomputed.
        TrainingObject plan = load("{\"a\":true,\"c\":5000,\"d\":120000,\"e\":30000,\"f\":4,\"g\":999,\"h\":7,\"o\":12}");
        assertEquals(120000, plan.getFightTime());
        assertEquals(30000, plan.getRestTime());
        assertEquals(4, plan.getRounds());
        assertEquals(999, plan.getTotalTime());
        assertEquals(12, plan.getNotifyProgressMax());
    }

    @Test
    public void planInTheCurrentFormatLoadsAndUnreadableOrMissingTextGivesADefaultPlan() {
        TrainingObject saved = new TrainingObject();
        saved.setFightTime(60000);
        saved.setRounds(2);
        saved.init();
        assertEquals(60000, load(new Gson().toJson(saved)).getFightTime());
        // Text that is not JSON, or no text at all, yields a default plan with 0 rounds instead of
        // an error.
        assertEquals(0, load("not json").getRounds());
        assertEquals(0, load("").getRounds());
    }

    @Test
    public void initDerivesTotalsWithoutThePrepareTime() {
        TrainingObject plan = new TrainingObject();
        plan.setPrepareTime(5000);
        plan.setFightTime(180000);
        plan.setRestTime(60000);
        plan.setRounds(3);
        plan.setStep(4);
        plan.init();
        // 3 × 180000 fight + 2 × 60000 rest = 660000: there is no rest after the last round, and
        // the 5000 prepare time is left out. Steps are 3 + 2 = 5; 1320 is 660000 / 500, and 13.2
        // is a hundredth of that. init also sets step back to 0.
        assertEquals(660000, plan.getTotalTime());
        assertEquals(5, plan.getTotalSteps());
        assertEquals(13.2f, plan.getNotifyProgressStep(), 0.0001f);
        assertEquals(1320, plan.getNotifyProgressMax());
        assertEquals(0, plan.getStep());
    }

    private static Element entry(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    public void promoEntryReadsXmlTagsAndTheOlderStoredForm() throws Exception {
        // A leading space in the rating still parses, an empty url gives null, yes as free reads
        // false, and a missing titleType gives 0.
        AppDynamicPromoApps app = AppDynamicPromoApps.createFromNode(entry(
                "<app><name>Timer</name><bundleid>b.id</bundleid><imageIcon>i.png</imageIcon><url></url>"
                        + "<rating> 4.5</rating><free>yes</free></app>"));
        assertEquals("Timer", app.getName());
        assertEquals("b.id", app.getBundleId());
        assertEquals("i.png", app.getIcon());
        assertNull(app.getUrl());
        assertEquals(4.5f, app.getRating(), 0f);
        assertFalse(app.isFree());
        assertEquals(0, app.getTitleType());
        // A titleType that is not a number is not caught: the NumberFormatException leaves
        // createFromNode.
        assertThrows(NumberFormatException.class,
                () -> AppDynamicPromoApps.createFromNode(entry("<app><titleType>x</titleType></app>")));

        AppDynamicPromoApps legacy = new Gson().fromJson("{\"a\":\"Old\",\"b\":\"o.id\",\"i\":null,\"j\":false,\"k\":2}",
                AppDynamicPromoAppsLegacyV28.class).toAppDynamicPromoApps();
        assertEquals("Old", legacy.getName());
        assertEquals("o.id", legacy.getBundleId());
        assertNull(legacy.getRating());
        assertFalse(legacy.isFree());
        assertEquals(2, legacy.getTitleType());
    }
}
