/*
 * Carries one purchased pack's id, name, start and end dates and price, each filled by its own
 * setter. The dates stay the strings given, with no parsing or order check.
 */
package unnamed;

/**
 * One bought pack from the purchase-history reply.
 */
public class PurchasePack {
    private String id;
    private String packName;
    private String startDate;
    private String endDate;
    /**
     * Price as a whole number, with no currency or unit attached.
     */
    private int packPrice;

    public void setId(String id) {
        this.id = id;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getPackName() {
        return packName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPackPrice(int packPrice) {
        this.packPrice = packPrice;
    }

    public int getPackPrice() {
        return packPrice;
    }
}
