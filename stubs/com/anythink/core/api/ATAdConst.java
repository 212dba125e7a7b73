// Stand-in for the AnyThink (Taku) mediation SDK's constants: the bid currency.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        /**
         * This stub has only RMB_CENT; the real enum also has USD and RMB.
         */
        RMB_CENT
    }
}
