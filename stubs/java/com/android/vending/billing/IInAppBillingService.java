// Stand-in for Google Play's in-app billing service interface (API 3, an app-store service this
// build can't have). The app binds it with an intent of action BIND_ACTION for package
// SERVICE_PACKAGE and turns the binder it gets into the service with Stub.asInterface. A binder
// that is a Stub (a local IInAppBillingService) is used as it is; any other binder, or none (no
// store on the device), gives the unpaid service (UnpaidBillingService): nothing can be bought and
// nothing is owned. Only test code may bind a paid Stub, e.g. through Robolectric's
// setComponentNameAndServiceForBindServiceForIntent for that intent.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    String SERVICE_PACKAGE = "com.android.vending";

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new UnpaidBillingService();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
