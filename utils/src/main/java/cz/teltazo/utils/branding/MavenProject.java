package cz.teltazo.utils.branding;

/**
 * Souradnice Maven artefaktu (groupId, artifactId, verze) a u snapshotu casove razitko sestaveni.
 */
public class MavenProject {

	private final String gid;

	private final String aid;

	private final String ver;

	private final Long ts;

	public MavenProject(String gid, String aid, String ver) {
		this(gid, aid, ver, null);
	}

	/**
	 * @param ts casove razitko sestaveni snapshotu (ms), nebo null
	 */
	public MavenProject(String gid, String aid, String ver, Long ts) {
		this.gid = gid;
		this.aid = aid;
		this.ver = ver;
		this.ts = ts;
	}

	public String getGid() {
		return gid;
	}

	public String getAid() {
		return aid;
	}

	public String getVer() {
		return ver;
	}

	/**
	 * @return casove razitko sestaveni snapshotu, nebo null
	 */
	public Long getTs() {
		return ts;
	}

	/**
	 * @return gid:aid:ver, u snapshotu s razitkem gid:aid:ver:ts
	 */
	@Override
	public String toString() {
		return gid + ":" + aid + ":" + ver + (ts == null ? "" : ":" + ts);
	}
}
