package app.model;

/**
 * Kinds of interest rate. The dropdown label is name(), and the stored label is compared to
 * "Rupees", so the constant names must not change.
 */
public enum InterestType {
    /**
     * Tests pick index 0 for Rupees and index 1 for Percentage, so keep this order.
     */
    Rupees,
    Percentage
}
