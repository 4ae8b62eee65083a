package com.galnodex.ctl_droid_wrap.model.dtoconverter.base;

/**
 * Converts a DTO object to a corresponding uiModel object.
 */
public interface DTOMapper<T, R> {

    /**
     * Returns the UI model built from the given DTO.
     */
    R mapToUIModel(T type);

}
