package com.galnodex.ctl_droid_wrap.model;

import java.util.List;
import java.util.Objects;

/**
 * One prepaid product (service) of the account, "HSI Service" for Internet or "CVOIP Service" for
 * digital home phone, with its details. Two groups of the same service are equal, so a service
 * listed twice is shown once.
 */
public class ProductGroup {
    private String serviceName;
    private List<ServiceDetail> serviceDetails;

    public String getServiceName() {
        return serviceName;
    }

    /** The service name, under the name the phone and Internet tabs use. */
    public String getName() {
        return serviceName;
    }

    public List<ServiceDetail> getServiceDetails() {
        return serviceDetails;
    }

    /**
     * Returns the same list as getServiceDetails.
     */
    public List<ServiceDetail> getDetails() {
        return serviceDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductGroup)) {
            return false;
        }
        // Only the service name counts, so groups with different details are still equal. Two
        // groups with null names are equal too.
        return Objects.equals(serviceName, ((ProductGroup) o).serviceName);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so hash sets and maps treat equal groups as one
        // entry.
        return Objects.hashCode(serviceName);
    }
}
