/*
 * Plain JVM tests, without Robolectric, for the interest arithmetic, the date-gap counter, full
 * calculation from an UdharItem, number validation and the Indian-system amount speller.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.UdharItem;

import org.junit.Test;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InterestUtilsTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    @Test
    public void simpleInterestCountsYearsMonthsAndDays() {
        // 1000 at 12% is 1000 x 0.12 x 2 = 240 for 2 years, x 6/12 = 60 for 6 months, and x 73/365
        // = 24 for 73 days.
        assertEquals(240, InterestUtils.simpleInterest(1000, 12, 2, "Years"), 1e-9);
        assertEquals(60, InterestUtils.simpleInterest(1000, 12, 6, "Months"), 1e-9);
        assertEquals(24, InterestUtils.simpleInterest(1000, 12, 73, "Days"), 1e-9);
    }

    @Test
    public void compoundInterestCompoundsPerInterval() {
        int[] time = {1, 6, 0};
        // Over 1 year 6 months, monthly gives 1000 x 1.01^18 - 1000 = 196.15. Quarterly 1.03^6
        // gives 194.05, semi-annually 1.06^3 gives 191.02, and annually 1.12^1.5 gives 185.30.
        assertEquals(196.15, InterestUtils.compoundInterest(1000, 12, time, "Monthly"), 0.01);
        assertEquals(194.05, InterestUtils.compoundInterest(1000, 12, time, "Quaterly"), 0.01);
        assertEquals(191.02, InterestUtils.compoundInterest(1000, 12, time, "Semi Anually"), 0.01);
        assertEquals(185.30, InterestUtils.compoundInterest(1000, 12, time, "Anually"), 0.01);
    }

    @Test
    public void durationBorrowsDaysFromTheMonthBeforeTheEnd() throws Exception {
        assertArrayEquals(new int[] {0, 1, 1}, InterestUtils.calculateDuration(DAY.parse("31/01/2021"), DAY.parse("01/03/2021")));
        // 15 Nov to 15 Jan is 2 months; the 16 days left in 31-day January plus 10 give 26. The
        // first case starts on a day past February's 28 days.
        assertArrayEquals(new int[] {0, 2, 26}, InterestUtils.calculateDuration(DAY.parse("15/11/2020"), DAY.parse("10/02/2021")));
    }

    @Test
    public void calculateInterestTakesRupeesAsMonthlyAndEndsAtReceivedDateOrToday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -1);
        String yearAgo = DAY.format(day.getTime());
        day.add(Calendar.YEAR, -1);
        UdharItem item = item("Percentage", DAY.format(day.getTime()), yearAgo);
        // The item runs from two years ago to one year ago. At 12% on 1000, true ends at the
        // received date and gives 120; false ends today and gives about 240.
        assertEquals(120, InterestUtils.calculateInterest(item, true), 1e-3);
        assertEquals(240, InterestUtils.calculateInterest(item, false), 0.5);
        item.interestType = "Rupees";
        item.interestRate = "1";
        // A Rupees rate of 1 gives the same 120 as 12 percent a year: 1 a month times 12 months.
        assertEquals(120, InterestUtils.calculateInterest(item, true), 1e-3);
    }

    @Test
    public void rejectsInvalidNumbers() {
        assertTrue(InterestUtils.isValidNumber("12"));
        // 99999999999 is larger than Integer.MAX_VALUE, 2147483647.
        for (String s : new String[] {"", null, "1.5", "abc", "99999999999"}) {
            assertFalse(s, InterestUtils.isValidNumber(s));
        }
    }

    @Test
    public void spellsAmountsInTheIndianSystem() {
        // In the Indian system a lakh is 100,000 and a crore is 10,000,000, so 123456789 is 12
        // crore, 34 lakh, 56 thousand and 789.
        assertEquals("One Lakh Twenty Thousand Five Hundred Rupees", AppUtils.amountInWords("120500"));
        assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine Rupees",
                AppUtils.amountInWords("123456789"));
        assertEquals("Zero Rupees", AppUtils.amountInWords("0"));
        // Empty, decimal, negative and non-numeric input each give an empty string; the input is
        // the assertion message.
        for (String s : new String[] {"", "12.5", "-3", "abc"}) {
            assertEquals(s, "", AppUtils.amountInWords(s));
        }
    }

    private static UdharItem item(String type, String given, String received) {
        UdharItem item = new UdharItem();
        item.principalAmount = 1000;
        item.interestType = type;
        item.interestRate = "12";
        item.interestCategory = "Simple Interest";
        item.givenDate = given;
        item.receivedDate = received;
        return item;
    }
}
