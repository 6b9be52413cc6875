/*
 * Handles the server reply to the available-products request. It parses the body, splits the
 * products into a trial product and a purchasable list on LicenseEnforcer under its lock, and then
 * notifies every waiting listener; errors from the request or from parsing reach the listeners as
 * failures.
 */
package unnamed;

final class ResponseHandler implements ResponseCallback {
	private LicenseEnforcer owner;
	private MultiResultCallback listeners;

	ResponseHandler(LicenseEnforcer owner, MultiResultCallback listeners) {
		this.owner = owner;
		this.listeners = listeners;
	}

	@Override
	public final void onError(Exception error) {
		listeners.notifyFailure(error);
	}

	@Override
	public final boolean onResponse(ServerResponse response) {
		boolean result = false;
		try {
			ResponseParser parser = new ResponseParser<ProductList>(new ProductsParser());
			GenericResponse<ProductList> genericResponse = (GenericResponse<ProductList>) XmlUtils.parseString(response.getBody(), parser);
			ProductList data = genericResponse.getData();
			synchronized (owner.lock) {
				owner.trialProduct = null;
				owner.products.clear();				
				for (AvailableProduct p : data.getProducts()) {
					switch (p.getType()) {
					// If several trial products arrive, the last one is kept.
					case TRIAL:
						owner.trialProduct = p;
						break;
					case UNDEFINED:
						break;
					default:
						owner.products.add(p);
					}
				}
				// This counts trial and undefined products too, so a list holding only a trial is
				// not empty.
				owner.noProducts = data.getProducts().isEmpty();
			}
			listeners.notifySuccess(data);
			result = true;
		} catch (Exception error) {
			listeners.notifyFailure(error);
		}
		return result;
	}

}
