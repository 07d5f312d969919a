package utils;

public class AppUtils {

    /**
     * Attributes of the SegmentView styleable: option A label, option B label and default
     * selection, in that order.
     */
    public static final int[] SEGMENT_VIEW_ATTRS = com.renmelin.easyinterestcalculator.R.styleable.SegmentView;

    /**
     * Indexed by the number itself, 0 to 19. Index 0 is never reached for a positive amount,
     * because zero remainders are skipped.
     */
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};

    /**
     * Indexed by the tens digit. Slots 0 and 1 stay unused because numbers below 20 use ONES.
     */
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    /**
     * Spells a whole rupee amount in the Indian system, for example "120500" gives
     * "One Lakh Twenty Thousand Five Hundred Rupees". Text that is not a whole number, such as
     * "", "12.5" or "-3", gives "".
     */
    public static String amountInWords(String amount) {
        final long value;
        try {
            // Text beyond the long range also fails here and gives "".
            value = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value < 0) {
            return "";
        }
        if (value == 0) {
            return "Zero Rupees";
        }
        return inWords(value) + " Rupees";
    }

    private static String inWords(long n) {
        final String words;
        final long rest;
        // A crore is 10,000,000 and a lakh 100,000. A crore count of 100 or more is spelled
        // recursively, so 1,000,000,000 gives "One Hundred Crore".
        if (n >= 10000000) {
            words = inWords(n / 10000000) + " Crore";
            rest = n % 10000000;
        } else if (n >= 100000) {
            words = inWords(n / 100000) + " Lakh";
            rest = n % 100000;
        } else if (n >= 1000) {
            words = inWords(n / 1000) + " Thousand";
            rest = n % 1000;
        } else if (n >= 100) {
            words = ONES[(int) (n / 100)] + " Hundred";
            rest = n % 100;
        } else if (n >= 20) {
            words = TENS[(int) (n / 10)];
            rest = n % 10;
        } else {
            return ONES[(int) n];
        }
        // A zero remainder is dropped, so 1000 gives "One Thousand" with no trailing word.
        return rest == 0 ? words : words + " " + inWords(rest);
    }
}
