/*
 * Returns the premium text info from the app configuration and serves as the lazy initializer
 * behind PremiumActivitySlider's getPremiumInfo.
 */
package com.app.locator_official.ui.premium;

import config.AppConfig;

import functions.Supplier;

import internal.Lambda;

public final class ProductSupplier extends Lambda implements Supplier {
    public static final ProductSupplier INSTANCE = new ProductSupplier();

    public ProductSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfig.instance().premium().info();
    }
}
