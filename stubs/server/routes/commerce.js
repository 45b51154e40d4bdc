// Commerce routes (home, goods, links, orders): home banners; the three shops' goods (JD, Taobao,
// PDD), their categories, recommend feeds, searches and details, all from the store; promotion
// links (the shops' affiliate services stand in here: each link is made from the item and the
// user, and remembered as "pushed" for COMMODITY_IS_SHARE); link conversion of pasted text; the
// user's orders.
'use strict';
const crypto = require('crypto');

module.exports = api => {
  const s = () => api.store;
  const host = () => api.host.slice('http://'.length);
  // Media paths are kept relative in the store; goods answers carry them absolute (JD, PDD,
  // Taobao search and details) or protocol-relative (Taobao recommend's cover), as the code reads them.
  const abs = p => (p && p.startsWith('/') ? 'http://' + host() + p : p);
  const rel = p => (p && p.startsWith('/') ? '//' + host() + p : p);
  const text = v => (v === undefined || v === null ? '' : String(v)).trim();
  const has = (name, keyword) => !keyword || name.toLowerCase().includes(keyword.toLowerCase());
  const code = () => crypto.randomBytes(6).toString('base64').replace(/[^A-Za-z0-9]/g, '').slice(0, 8);

  const jdView = g => ({goodsId: g.goodsId, picurl: abs(g.picurl), picurls: g.picurls.map(abs).join(','),
    goodsName: g.goodsName, price: g.price, priceAfter: g.priceAfter, comments: g.comments, discount: g.discount,
    commission: g.commission, shopName: g.shopName, goodsDesc: g.goodsDesc, couponUrl: g.couponUrl});
  const tbView = g => ({itemId: g.itemId, pictUrl: abs(g.pictUrl), title: g.title, zkFinalPrice: g.zkFinalPrice,
    volume: g.volume, couponAmount: g.couponAmount, commissionAmount: g.commissionAmount, couponPrice: g.couponPrice,
    smallImages: g.smallImages.map(abs), shopTitle: g.shopTitle, itemDescription: g.itemDescription});
  const tbRecommendView = g => ({itemId: g.itemId, pictUrl: rel(g.pictUrl), title: g.title, zkFinalPrice: g.zkFinalPrice,
    volume: g.volume, couponAmount: g.couponAmount, commissionAmount: g.commissionAmount, couponPrice: g.couponPrice});
  const tbDetailView = g => ({itemUrl: g.itemUrl});
  const pddView = g => ({goodsSign: g.goodsSign, goodsName: g.goodsName, goodsDesc: g.goodsDesc, mallName: g.mallName,
    goodsThumbnailUrl: abs(g.goodsThumbnailUrl), goodsImageUrl: abs(g.goodsImageUrl), goodsGalleryUrls: g.goodsGalleryUrls.map(abs),
    minGroupPrice: g.minGroupPrice, couponDiscount: g.couponDiscount, couponPrice: g.couponPrice, commissionAmount: g.commissionAmount,
    salesTip: g.salesTip});
  const pddRecommendView = g => ({goodsSign: g.goodsSign, goodsName: g.goodsName, goodsThumbnailUrl: abs(g.goodsThumbnailUrl),
    minGroupPrice: g.minGroupPrice, couponDiscount: g.couponDiscount, couponPrice: g.couponPrice, commissionAmount: g.commissionAmount,
    salesTip: g.salesTip});

  const pageOf = (list, view, body) => {
    const answer = api.page(list, body);
    answer.retList = answer.retList.map(view);
    return answer;
  };

  // Home banners, in their order.
  api.post('/api/banner_list', r => api.page(s().banners, r.body));

  // Categories of each shop.
  api.post('/api/commodity_classification_jd', () => api.list(s().commodityJdCategories));
  api.post('/api/commodity_classification_tb', () => api.list(s().commodityTbCategories));
  api.post('/api/commodity_classification_pdd', () => api.list(s().commodityPddCategories));

  // Recommend feeds: JD by elite channel, Taobao by material, PDD by channel type.
  api.post('/api/commodity_jd_jf', r => pageOf(s().commodityJdGoods.filter(g => g.elites.includes(Number(r.body.eliteId))), jdView, r.body));
  api.post('/api/commodity_tb_recommend', r => pageOf(s().commodityTbGoods.filter(g => g.materials.includes(Number(r.body.materialId))), tbRecommendView, r.body));
  api.post('/api/commodity_pdd_recommends', r => pageOf(s().commodityPddGoods.filter(g => g.channels.includes(Number(r.body.channelType))), pddRecommendView, r.body));

  // Searches by category (absent or null: all) and keyword (in the name or the shop's name;
  // Taobao also takes an item's URL, which finds that item).
  api.post('/api/commodity_jd', r => {
    const cid = r.body.cid == null ? null : Number(r.body.cid);
    const kw = text(r.body.keyword);
    return pageOf(s().commodityJdGoods.filter(g => (cid === null || g.cid === cid) && has(g.goodsName + ' ' + g.shopName, kw)), jdView, r.body);
  });
  api.post('/api/commodity_tb', r => {
    const cat = r.body.cat == null ? null : Number(r.body.cat);
    const kw = text(r.body.keyword);
    return pageOf(s().commodityTbGoods.filter(g => (cat === null || g.cat === cat) && (g.itemUrl === kw || has(g.title + ' ' + g.shopTitle, kw))), tbView, r.body);
  });
  api.post('/api/commodity_pdd', r => {
    const catId = r.body.catId == null ? null : Number(r.body.catId);
    const kw = text(r.body.keyword);
    return pageOf(s().commodityPddGoods.filter(g => (catId === null || g.catId === catId) && has(g.goodsName + ' ' + g.mallName, kw)), pddView, r.body);
  });

  // Details: JD and Taobao answer one item (null when unknown), PDD a list of the item.
  const jdItem = key => s().commodityJdGoods.find(g => g.goodsId === text(key)) || null;
  const tbItem = id => s().commodityTbGoods.find(g => String(g.itemId) === text(id)) || null;
  const pddItem = sign => s().commodityPddGoods.find(g => g.goodsSign === text(sign)) || null;
  api.post('/api/commodity_jd_details', r => api.ok(jdItem(r.body.key) && jdView(jdItem(r.body.key))));
  api.post('/api/commodity_tb_details', r => api.ok(tbItem(r.body.numIids) && tbDetailView(tbItem(r.body.numIids))));
  api.post('/api/commodity_pdd_detail', r => api.list(pddItem(r.body.goodsSign) ? [pddView(pddItem(r.body.goodsSign))] : []));

  // Promotion links. channel: 1 JD, 2 Taobao, 3 PDD; every link made marks the item as pushed by
  // the user. type (scene): 1 open in the shop's app, 2 poster QR code.
  const push = (user, channel, key) => {
    if (!s().commodityShares.some(x => x.userId === user.id && x.channel === channel && x.key === String(key))) {
      s().commodityShares.push({userId: user.id, channel, key: String(key), time: Date.now()});
    }
  };
  const jdLink = (user, g) => {
    push(user, 1, g.goodsId);
    const url = 'https://u.jd.com/' + code() + '?sku=' + g.goodsId + '&uid=' + user.id;
    return {clickUrl: url, mode: url, channel: 1};
  };
  const tbLink = (user, g) => {
    push(user, 2, g.itemId);
    return {clickUrl: 'https://s.click.taobao.com/t?e=' + code() + '&id=' + g.itemId + '&rid=' + (user.relationId || user.id)};
  };
  const taoCode = g => {
    const c = code() + code().slice(0, 3);
    s().commodityTaoCodes.push({code: c, itemId: g.itemId});
    return '￥' + c + '￥';
  };
  const pddLink = (user, g, type) => {
    push(user, 3, g.goodsSign);
    const path = 'duo_coupon_landing.html?goods_sign=' + g.goodsSign + '&pid=' + user.id + '_zzqf';
    const url = Number(type) === 1 ? path : 'https://mobile.yangkeduo.com/' + path;
    return {clickUrl: url, mode: url, channel: 3};
  };

  api.post('/api/commodity_is_share', {auth: true}, r =>
    api.ok(s().commodityShares.some(x => x.userId === r.user.id && x.channel === Number(r.body.channel) && x.key === text(r.body.materialId))));

  api.post('/api/commodity_jd_link', {auth: true}, r => api.ok(jdLink(r.user, jdItem(r.body.key))));
  api.post('/api/commodity_tb_link_code', {auth: true}, r => api.ok(tbLink(r.user, tbItem(r.body.itemId))));
  // The Tao password of a link made by commodity_tb_link_code.
  api.post('/api/commodity_tb_link', {auth: true}, r => {
    const g = tbItem(/[?&]id=(\d+)/.exec(text(r.body.url))[1]);
    return api.ok({content: '【' + g.title + '】' + taoCode(g) + ' 复制这段话打开手机淘宝'});
  });
  api.post('/api/commodity_pdd_link', {auth: true}, r => api.ok(pddLink(r.user, pddItem(r.body.goodsSign), r.body.type)));

  // Link conversion of a pasted Tao password or a shop's item URL into the user's own link; mode
  // is the converted text that takes the place of the pasted one.
  api.post('/api/commodity_chain_change', {auth: true}, r => {
    const content = text(r.body.content);
    const tao = /[￥$€¢₳](\w{6,})[￥$€¢₳]/.exec(content);
    let m;
    if (tao) {
      const known = s().commodityTaoCodes.find(c => c.code === tao[1]);
      const g = known && tbItem(known.itemId);
      if (!g) return api.fail('淘口令无效或已过期');
      return api.ok(Object.assign(tbLink(r.user, g), {mode: taoCode(g), channel: 2}));
    }
    if ((m = /(?:taobao|tmall)\.com\/.*[?&]id=(\d+)/.exec(content))) {
      const g = tbItem(m[1]);
      if (!g) return api.fail('商品已下架');
      const link = tbLink(r.user, g);
      return api.ok(Object.assign(link, {mode: link.clickUrl, channel: 2}));
    }
    if ((m = /jd\.com\/(?:product\/)?(\d+)\.html/.exec(content))) {
      const g = jdItem(m[1]);
      return g ? api.ok(jdLink(r.user, g)) : api.fail('商品不存在');
    }
    if ((m = /(?:yangkeduo|pinduoduo)\.com\/.*[?&]goods_sign=([\w-]+)/.exec(content))) {
      const g = pddItem(m[1]);
      return g ? api.ok(pddLink(r.user, g, 1)) : api.fail('商品不存在');
    }
    return api.fail('暂不支持该链接转换');
  });

  // The user's orders: orderType 1 promoted, 2 bought, 3 other; status null for all; newest first.
  api.post('/api/order_list', {auth: true}, r => {
    const status = r.body.status == null ? null : Number(r.body.status);
    const list = s().orders
      .filter(o => o.memberKey === r.user.id && o.orderType === Number(r.body.orderType) && (status === null || o.status === status))
      .sort((a, b) => b.createTime.localeCompare(a.createTime))
      .map(({memberKey, orderType, ...o}) => Object.assign(o, {cover: abs(o.cover)}));
    return api.page(list, r.body);
  });
};
