package util;

import model.UdharItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and interest helpers for loan entries. All dates are parsed and formatted with an English
 * locale.
 */
public class InterestUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * Case-insensitive equality of two labels; two nulls match, one null does not.
     */
    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * True when Integer.parseInt(s) would succeed.
     */
    public static boolean isValidNumber(String s) {
        // Rejects null, decimals such as "12.5" and values outside int range.
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reformats a date from one pattern to another; a date that cannot be parsed, including null
     * or "", is returned unchanged.
     */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        if (!isNotEmpty(date)) {
            return date;
        }
        try {
            // SimpleDateFormat is lenient by default, so "32/01/2021" rolls over to 01/02/2021
            // instead of failing.
            final Date parsed = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * True when the date falls on a later calendar day than today; today, past days and dates
     * that cannot be parsed are not future.
     */
    public static boolean isFutureDate(String date, String pattern) {
        if (date == null) {
            return false;
        }
        try {
            final Date day = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            // Midnight at the start of tomorrow. A date counts as future only at or after it, so
            // any time later today is not future.
            final Calendar tomorrow = Calendar.getInstance();
            tomorrow.set(Calendar.HOUR_OF_DAY, 0);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            tomorrow.set(Calendar.MILLISECOND, 0);
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            return !day.before(tomorrow.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Calendar difference {years, months, days} such that start plus the years, then the months,
     * then the days gives end. Missing days are borrowed from the month before end's month, so
     * 31/01/2021 to 01/03/2021 is {0, 1, 1}.
     */
    public static int[] calculateDuration(Date start, Date end) {
        final Calendar from = Calendar.getInstance();
        from.setTime(start);
        final Calendar to = Calendar.getInstance();
        to.setTime(end);
        // The raw differences can be negative and are corrected below. For example, 15/03/2021 to
        // 10/05/2021 gives months 2 and days -5.
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        int months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            // Works on a clone, because the day calculation below still needs end's own day of
            // month.
            final Calendar previous = (Calendar) to.clone();
            previous.set(Calendar.DAY_OF_MONTH, 1);
            previous.add(Calendar.MONTH, -1);
            final int previousLength = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
            // A start day past the end of that month counts from its last day.
            days = previousLength - Math.min(from.get(Calendar.DAY_OF_MONTH), previousLength)
                    + to.get(Calendar.DAY_OF_MONTH);
        }
        // For example, 01/11/2020 to 01/02/2021 gives months -9, which becomes 3 with years 1 down
        // to 0.
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }

    /**
     * Simple interest for count units of "Years", "Months" or "Days" at a yearly percent rate;
     * a month is 1/12 and a day 1/365 of a year.
     */
    public static double simpleInterest(double amount, double ratePercentPerYear, int count, String unit) {
        // A switch on a null unit throws NullPointerException. An unknown unit gives 0. Example:
        // 1000 at 12 for 6 "Months" is 1000 * 12 * 6 / 1200 = 60.
        switch (unit) {
            case "Years":
                return amount * ratePercentPerYear * count / 100;
            case "Months":
                return amount * ratePercentPerYear * count / 1200;
            case "Days":
                return amount * ratePercentPerYear * count / 36500;
            default:
                return 0;
        }
    }

    /**
     * Compound interest only (not the total) over time {years, months, days}, compounded k times
     * a year by interval label: "Monthly" 12, "Quaterly" 4, "Semi Anually" 2, anything else 1.
     * The labels are spelled as stored.
     */
    public static double compoundInterest(double amount, double ratePercentPerYear, int[] time, String interval) {
        // Stays 1 for a null or unknown interval.
        int k = 1;
        if (matches(interval, "Monthly")) {
            k = 12;
        } else if (matches(interval, "Quaterly")) {
            k = 4;
        } else if (matches(interval, "Semi Anually")) {
            k = 2;
        }
        // Time in years: 1 year and 6 months is 1.5. Days use a 365-day year.
        final double t = time[0] + time[1] / 12.0 + time[2] / 365.0;
        // Example: 1000 at 12 compounded yearly for 2 years is 1000 * 1.12^2 - 1000 = 254.4.
        return amount * Math.pow(1 + ratePercentPerYear / (100.0 * k), k * t) - amount;
    }

    /**
     * Interest of a stored entry from its given date to its received date, or to today when
     * toReceivedDate is false or there is no received date. A Rupees rate is per 100 per month,
     * so it is multiplied by 12 to get a yearly percent, as the calculator screen does. A date
     * that cannot be parsed gives 0.
     */
    public static double calculateInterest(UdharItem item, boolean toReceivedDate) {
        // A null or non-numeric rate throws here, and nothing in this method catches it.
        float interestRate = Float.parseFloat(item.interestRate);
        if (matches(item.interestType, "Rupees")) {
            // For example, 2 Rupees becomes 24 percent a year, so 500 earns 120 in one year.
            interestRate *= 12;
        }
        final int[] time;
        try {
            final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            // When toReceivedDate is false, the end is today even if a received date is stored.
            final Date end = (toReceivedDate && isNotEmpty(item.receivedDate))
                    ? format.parse(item.receivedDate)
                    : new Date();
            time = calculateDuration(format.parse(item.givenDate), end);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Any other category, including null, is compounded.
        if (matches(item.interestCategory, "Simple Interest")) {
            double interestAmount = 0;
            // Each part is priced in its own unit. 1 year 6 months on 1000 at 12 is 120 + 60 =
            // 180.
            interestAmount += simpleInterest(item.principalAmount, interestRate, time[0], "Years");
            interestAmount += simpleInterest(item.principalAmount, interestRate, time[1], "Months");
            interestAmount += simpleInterest(item.principalAmount, interestRate, time[2], "Days");
            return interestAmount;
        }
        return compoundInterest(item.principalAmount, interestRate, time, item.interestInterval);
    }
}
