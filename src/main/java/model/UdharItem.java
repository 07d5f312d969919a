package model;

import java.io.Serializable;

/**
 * One loan entry, a row of ELVIRO_LIST. Dates are dd/MM/yyyy text; an empty or null receivedDate
 * means the loan is still ongoing.
 */
public class UdharItem implements Serializable {

    public long id;

    public String borrowerName;

    /**
     * A float keeps about seven significant digits.
     */
    public float principalAmount;

    public double interestAmount;

    public double totalAmount;

    /**
     * Matched case-insensitively against "Rupees". Any other value counts as a percent rate.
     */
    public String interestType;

    /**
     * Kept as text and parsed with Float.parseFloat when interest is computed.
     */
    public String interestRate;

    public String givenDate;

    public String receivedDate;

    public boolean completed;

    public String interestCategory;

    public String interestInterval;

    public String totalDuration;

    public String notes;

    // Not stored; the list adapter fills these on bind.
    public int years;

    public int months;

    public int days;

    public UdharItem() {
    }
}
