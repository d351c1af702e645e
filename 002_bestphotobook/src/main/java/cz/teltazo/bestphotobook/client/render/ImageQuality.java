/*
 * Four rendering levels, each with a display name, a file suffix, and render qualities for images
 * and for text. TISK and EXPORT both use HIGH, PRACOVNI uses MED and NAHLED uses LOW; image and
 * text quality match at every level.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.utils.RenderQuality;

/** Kvalita renderovani */
public enum ImageQuality {
	TISK {
		// Implements the abstract getFileSuffix even though it has no @Override annotation; the
		// other constants do the same.
		public String getFileSuffix() {
			return "original";
		}

		@Override
		public String getNazev() {
			return "tisk";
		}

		@Override
		public RenderQuality getRenderQuality() {
			return RenderQuality.HIGH;
		}

		@Override
		public RenderQuality getTextQuality() {
			return RenderQuality.HIGH;
		}
	},

	EXPORT {
		// EXPORT returns the same suffix as PRACOVNI, so the suffix alone cannot tell these two
		// levels apart.
		public String getFileSuffix() {
			return "pracovni";
		}

		@Override
		public String getNazev() {
			return "export";
		}

		@Override
		public RenderQuality getRenderQuality() {
			return RenderQuality.HIGH;
		}

		@Override
		public RenderQuality getTextQuality() {
			return RenderQuality.HIGH;
		}
	},

	PRACOVNI {
		public String getFileSuffix() {
			return "pracovni";
		}

		@Override
		public String getNazev() {
			return "pracovní";
		}

		@Override
		public RenderQuality getRenderQuality() {
			return RenderQuality.MED;
		}

		@Override
		public RenderQuality getTextQuality() {
			return RenderQuality.MED;
		}
	},

	NAHLED {
		public String getFileSuffix() {
			return "nahled";
		}

		@Override
		public String getNazev() {
			return "náhled";
		}

		@Override
		public RenderQuality getRenderQuality() {
			return RenderQuality.LOW;
		}

		@Override
		public RenderQuality getTextQuality() {
			return RenderQuality.LOW;
		}
	};
	public abstract String getNazev();

	public abstract String getFileSuffix();

	public abstract RenderQuality getRenderQuality();

	public abstract RenderQuality getTextQuality();

}
